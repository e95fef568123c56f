// Stand-in for PictureSelector v2's com.luck.picture.lib.engine.CacheResourcesEngine (cache path of a remote picture; v3 has none, so it is only kept).
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    /** Local cache path of url, or null when not cached. */
    String onCachePath(Context context, String url);
}
