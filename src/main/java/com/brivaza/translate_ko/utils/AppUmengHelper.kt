/*
 * Reports analytics events through MobclickAgent with the app-wide context, one method per event;
 * most send an empty attribute map, while voiceTrans attaches language names and siShiYin attaches
 * the given character.
 */
package com.brivaza.translate_ko.utils

import com.brivaza.translate_ko.App
import com.drarorix.base.common.Language
import com.umeng.analytics.MobclickAgent

object AppUmengHelper {
    fun transYin(){
        MobclickAgent.onEventObject(App.context, "trans_yin", mapOf<String, String>())
    }

    fun transVoice(){
        MobclickAgent.onEventObject(App.context, "trans_voice", mapOf<String, String>())
    }

    /**
     * Uses the same event id as transVoice, so the two are told apart only by whether the map
     * carries the src and target chName values.
     */
    fun voiceTrans(src:Language,target: Language){
        MobclickAgent.onEventObject(App.context, "trans_voice", mapOf("src" to src.chName,
        "target" to target.chName))
    }

    fun spellTable(){
        MobclickAgent.onEventObject(App.context, "su_cha_biao", mapOf<String, String>())
    }

    fun siShiYin(yin:String){
        MobclickAgent.onEventObject(App.context, "sishiyintu", mapOf("char" to yin))
    }
}
