package com.drarorix.base.tts

/**
 * Listed from slowest to fastest; BaiduSpeaker maps each constant to its own numeric spd.
 */
enum class SpeakSpeed(val displayName: String) {
    SLOWEST("最慢"),
    SLOW("慢速"),
    NORMAL("正常"),
    FAST("快速"),
    FASTEST("特快");

    companion object {
        /**
         * Looks a stored constant name up; an unknown name gives NORMAL.
         */
        fun from(name: String?): SpeakSpeed = values().firstOrNull { it.name == name } ?: NORMAL
    }
}
