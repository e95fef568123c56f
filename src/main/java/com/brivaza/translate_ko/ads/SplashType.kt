/*
 * Maps a splash_type string to which screens show: splash, interaction, both or neither.
 */
package com.brivaza.translate_ko.ads

import androidx.annotation.Keep
import kotlin.random.Random

@Keep
enum class SplashType(val splash: Boolean, val interaction: Boolean) {

    SPLASH(true, false),
    INTERACT(false, true),
    ALL(true, true),
    NONE(false, false),//不显示压屏
    ;

    companion object {
        /**
         * Any unknown string, including "splash", gives SPLASH; "random" picks SPLASH or INTERACT
         * again on every call, never ALL.
         */
        fun parse(type: String): SplashType {
            return when (type) {
                "random" -> {
                    if (Random.Default.nextBoolean()){
                        SPLASH
                    }else{
                        INTERACT
                    }
                }

                "all" -> ALL
                "none" -> NONE
                "interact" -> INTERACT
                else -> SPLASH
            }
        }
    }
}
