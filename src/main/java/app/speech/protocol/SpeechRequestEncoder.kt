/*
 * Builds one binary speech-recognition request out of nested ProtoWriter messages. A request
 * record holds the audio, language and id, and a second record describes the user. Both records go
 * into a map, which sits inside an outer envelope that names the service and method. The envelope
 * bytes are then prefixed with a four-byte big-endian length.
 */
package app.speech.protocol

import android.os.Build
import common.util.CommonUtils
import app.speech.ProtoWriter
import java.util.HashMap
import java.util.UUID
import kotlin.Pair

object SpeechRequestEncoder {
    fun encodeSpeechRequest(speechData:ByteArray, language:String, requestId:String?):ByteArray {
        val map = HashMap<String, ByteArray>()
        var writer = ProtoWriter()
        writer.charset = "UTF-8"
        // A null requestId is replaced by a random lowercase UUID, so every request carries an id.
        writer.writeString(
            if (requestId != null) requestId else UUID.randomUUID().toString().lowercase(),
            0
        )
        writer.writeInt(146, 1)
        writer.writeBytes(speechData, 2)
        writer.writeString(language, 3)
        writer.writeInt(7, 4)
        writer.writeString("", 5)

        // The record bytes are framed between one leading and one trailing byte before being
        // stored under "req"; appUserDesc is framed the same way.
        val req = CommonUtils.merge(CommonUtils.merge(byteArrayOf(10), writer.toByteArray()), byteArrayOf(11))
        map["req"] = req

        writer = ProtoWriter()
        writer.charset = "UTF-8"

        writer.writeString("000000000000000", 0)
        writer.writeString("", 1)
        writer.writeString("", 2)
        writer.writeInt(4,3)

        writer.writeString("Android_APP", 4)
        writer.writeString("4.0.8.937", 5)
        writer.writeString("", 6)
        writer.writeString("", 7)
        // The character class strips spaces, '|', '/', '_' and '&' from the model name, so "Pixel
        // 7_Pro" becomes "Pixel7Pro".
        writer.writeString(Build.MODEL.replace(Regex("[ |\\/|\\_|\\&|\\|]"),""), 8)
        writer.writeString("", 9)

        val appUserDesc = CommonUtils.merge(CommonUtils.merge(byteArrayOf(10), writer.toByteArray()), byteArrayOf(11))
        map["appUserDesc"] = appUserDesc

        writer = ProtoWriter()
        writer.charset = "UTF-8"
        // Both framed records are written as one map at index 0 of a fresh writer, and that output
        // becomes the envelope's bytes at index 7.
        writer.writeMap(map, 0)
        val reqData = writer.toByteArray()

        writer = ProtoWriter()
        writer.charset = "UTF-8"
        writer.writeShort(3, 1)
        writer.writeByte(0, 2)
        writer.writeInt(0,3)
        writer.writeInt(1,4)
        writer.writeString("translatorapp", 5)
        writer.writeString("speechRecognize", 6)
        writer.writeBytes(reqData, 7)
        writer.writeInt(0,8)
        writer.writeMap(mapOf(Pair("","")), 9)
        writer.writeMap(mapOf(Pair("","")), 10)

        // The length prefix counts four header bytes plus the body
        val reqBody = writer.toByteArray()
        val msg = CommonUtils.merge(byteArrayOf(0,0,0,-20), reqBody)
        // msg is used only for its size, which equals the length of the returned array: 4 prefix
        // bytes plus reqBody. A 296-byte body gives 300, written as 0, 0, 1, 44, because each
        // shift keeps only the low eight bits.
        return CommonUtils.merge(byteArrayOf(msg.size.ushr(24).toByte(), msg.size.shr(16).toByte(), msg.size.shr(8).toByte(), (msg.size and 0xff).toByte()), reqBody)
    }

}
