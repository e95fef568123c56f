package com.drarorix.base.manager

/**
 * tts状态，参数是loading状态
 */
enum class TTSState(val palying: Boolean) {

    /**
     * The flag is true from START until PLAY_FINISH or ERROR.
     */
    IDEL(false),

    START(true),

    START_MAKE_VOICE(true),

    MAKE_VOICE_SUCCESS(true),

    PLAY_PREPARE(true),

    PLAY_START(true),

    PLAY_FINISH(false),

    ERROR(false),

    PAUSE(false),

    /**
     * The audio file could not be fetched, so nothing is played.
     */
    DOWNLOAD_FAIL(false),


}
