// Stand-in for the ByteDance/Pangle ad SDK TTAdConstant (the constants the app names).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;
    /** Interaction type of ads that download an app (the app also tests the literal 4). */
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
