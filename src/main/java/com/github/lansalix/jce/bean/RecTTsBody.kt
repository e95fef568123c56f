/*
 * Builds a JCE-encoded request body for a speech recognition call. genBody calls data, which puts
 * a req struct and an appUserDesc struct into a string-keyed map. The req struct holds the audio
 * bytes, the language and a uuid. That map is written at tag 7 of an outer envelope whose tags 5
 * and 6 carry the strings "translatorapp" and "speechRecognize". A four-byte big-endian length
 * goes in front of the result. req and userDesc each place their encoded fields between a 0x0A
 * byte and a 0x0B byte.
 */
package com.github.lansalix.jce.bean

import android.os.Build
import common.util.CommonUtils
import com.qq.taf.jce.JceOutputStream
import java.util.UUID

object RecTTsBody {
    private fun req(datas: ByteArray, language:String, uuid: String?): ByteArray {
        val jceOutputStream = JceOutputStream()
        jceOutputStream.setEncoding("UTF-8")
        // Without a caller-supplied uuid, a fresh lowercase random UUID is written, so repeated
        // calls differ unless one is passed.
        jceOutputStream.write(uuid ?: UUID.randomUUID().toString().lowercase(),0)
        jceOutputStream.write(146,1)
        jceOutputStream.write(datas,2)
        jceOutputStream.write(language,3)
        jceOutputStream.write(7,4)
        jceOutputStream.write("",5)
        return CommonUtils.merge(CommonUtils.merge(byteArrayOf(0xa), jceOutputStream.toByteArray()), byteArrayOf(0xb))
    }

    private fun userDesc(): ByteArray {
        val jceOutputStream2 = JceOutputStream()
        jceOutputStream2.setEncoding("UTF-8")
        jceOutputStream2.write("000000000000000",0)
        jceOutputStream2.write("", 1)
        jceOutputStream2.write("", 2)
        jceOutputStream2.write(4,3)
        jceOutputStream2.write("Android_APP",4)
        jceOutputStream2.write("4.0.8.937",5)
        jceOutputStream2.write("",6)
        jceOutputStream2.write("",7)
        // Spaces, slashes, underscores, ampersands and pipes are stripped from Build.MODEL; for
        // example, "Pixel 7_Pro" becomes "Pixel7Pro".
        jceOutputStream2.write(Build.MODEL.replace(Regex("[ |\\/|\\_|\\&|\\|]"), ""),8)
        jceOutputStream2.write("",9)
        return CommonUtils.merge(CommonUtils.merge(byteArrayOf(0xa), jceOutputStream2.toByteArray()), byteArrayOf(0xb))
    }

    fun data(datas: ByteArray,language: String,uuid: String?): ByteArray {
        val hashMap = HashMap<String, ByteArray>()
        hashMap["req"] = req(datas,language,uuid)
        hashMap["appUserDesc"] = userDesc()
        val jceOutputStream3 = JceOutputStream()
        jceOutputStream3.setEncoding("UTF-8")
        // HashMap has no fixed iteration order, so the two entries may be encoded in either order.
        jceOutputStream3.write(hashMap,0)
        return jceOutputStream3.toByteArray()
    }

    fun genBody(speechData: ByteArray, language:String, uuid: String? = null): ByteArray {
        val allData = data(speechData, language, uuid)
        val jceOutputStream4 = JceOutputStream()
        jceOutputStream4.setEncoding("UTF-8")
        jceOutputStream4.write(3.toShort(),1)
        jceOutputStream4.write(0.toByte(),2)
        jceOutputStream4.write(0,3)
        jceOutputStream4.write(1,4)
        jceOutputStream4.write("translatorapp",5)
        jceOutputStream4.write("speechRecognize",6)
        jceOutputStream4.write(allData,7)
        jceOutputStream4.write(0,8)
        jceOutputStream4.write(mapOf("" to ""),9)
        jceOutputStream4.write(mapOf("" to ""),10)
        val byte3 = byteArrayOf(0, 0, 0, 0xEC.toByte())
        val byteArray = jceOutputStream4.toByteArray()
        val bytes4 = CommonUtils.merge(byte3, byteArray)
        val int =  bytes4.size
        // big-endian length prefix
        val sizeByte2 = ByteArray(4)
        // For a size of 300, the four bytes are 00 00 01 2C.
        sizeByte2[3] = (int and 0xFF).toByte()
        sizeByte2[2] = ((int shr 8) and 0xFF).toByte()
        sizeByte2[1] = ((int shr 16) and 0xFF).toByte()
        sizeByte2[0] = (int ushr 24).toByte()
        return CommonUtils.merge(sizeByte2, byteArray)
    }
}
