/*
 * Gathers stateless helpers that join strings into new or caller-supplied builders, write one-line
 * log messages, put entries into Hashtables and drive requests on AIP clients. Helpers that take a
 * StringBuilder append to it in place, so the caller's builder keeps the added text after the
 * call. The request helpers reach BaseClient's request steps through reflection in callClient.
 * createOcrRequest runs preOperation on a fresh AipRequest. ocrRequest and imageSearchRequest set
 * a URI, run postOperation and then requestServer, and cast the requestServer result to
 * JSONObject.
 */
package app.net.utils

import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import common.util.CommonUtils
import app.message.MessageSource
import app.names.NamePair
import com.baidu.aip.client.BaseClient
import com.baidu.aip.http.AipRequest
import com.baidu.aip.imagesearch.AipImageSearch
import com.baidu.aip.ocr.AipOcr
import com.huawei.hms.ml.common.utils.SmartLog
import com.huawei.hms.support.log.HMSLog
import com.tencent.smtt.utils.TbsLog
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.IOException
import java.lang.reflect.Type
import java.util.Hashtable
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Shared helpers for string building, logging and AIP requests.
 */
object ApiHelper {

    /**
     * Returns the whole builder's text, not just the added part; a null argument appends the text
     * "null".
     */
    fun appendTwo(first: StringBuilder, second: String?, third: String?): String {
        return first.append(second).append(third).toString()
    }

    fun appendThree(first: StringBuilder, second: String?, third: String?, fourth: String?): String {
        return first.append(second).append(third).append(fourth).toString()
    }

    /**
     * The class's simple name is appended twice, around second; for String::class.java with "<"
     * and ">" the builder gains "String<String>".
     */
    fun appendClassNames(classNames: Class<*>, first: StringBuilder, second: String?, third: String?): String {
        return first.append(classNames.simpleName).append(second).append(classNames.simpleName).append(third).toString()
    }

    fun appendIntString(first: StringBuilder, second: Int, third: String?): String {
        return first.append(second).append(third).toString()
    }

    /**
     * Extension form: the receiver gains the number and then the char, so 42 and ':' add "42:",
     * and the builder's full text is returned.
     */
    fun StringBuilder.appendIntChar(second: Int, third: Char): String {
        return this.append(second).append(third).toString()
    }

    /**
     * Returns nothing; the result is read from first, which the call mutates.
     */
    fun appendWithChar(first: StringBuilder, second: String?, third: Char, fourth: String?) {
         first.append(second).append(third).append(fourth)
    }

    fun appendFour(first: StringBuilder, second: String?, third: String?, fourth: String?, fifth:String?) {
         first.append(second).append(third).append(fourth).append(fifth)
    }

    fun appendDescription(source: MessageSource, builder: StringBuilder): String {
        return builder.append(source.describe()).toString()
    }

    fun appendExceptionLabel(recyclerView: RecyclerView, string: StringBuilder): String {
        // RecyclerView's own exceptionLabel() is package-private; this builds the same text.
        val label = " " + recyclerView.toString() + ", adapter:" + recyclerView.adapter +
            ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context
        return string.append(label).toString()
    }

    /**
     * Appends the parser's current position description, then append, and returns all of the
     * builder's text.
     */
    fun appendPositionDescription(parser: XmlPullParser, start: StringBuilder, append:String?) = start.append(parser.positionDescription).append(append).toString()

    fun makeUrl(urlString: String, urlBuilder: StringBuilder) = urlBuilder.append(UMLogUtils.makeUrl(urlString)).toString()

    /**
     * Gives the same text as concatThree but builds it with a synchronized StringBuffer.
     */
    fun concatBufferThree(p1: String?, p2: String?, p3: String?): String = StringBuffer().append(p1).append(p2).append(p3).toString()

    /**
     * Kotlin's String?.plus turns null into "null", so concatThree(null, "a", null) gives
     * "nullanull".
     */
    fun concatThree(p1: String?, p2: String?, p3: String?): String = p1 + p2 + p3

    fun concatBuffer(p1: String?, p2: String?): String = StringBuffer().append(p1).append(p2).toString()

    fun concatPair(p1: String?, p2: String?): String = p1 + p2

    fun concatType(p1: String?, p2: Type?): String = p1 + p2

    fun concatFragment(p1: String?, fragment: Fragment?, p2: String?) = p1 + fragment + p2

    fun concatUri(p1: String?, p2: Uri?): String = p1 + p2

    fun concatInt(p1: String?, p2: Int): String = p1 + p2

    fun concatIntWith(p1: String?, p2: Int, p3: String?): String = p1 + p2 + p3

    fun concatIntTwice(p1: String?, p2: Int, p3: String?, p4: Int): String = p1 + p2 + p3 + p4

    fun concatLong(p1: String?, p2: Long): String = p1 + p2

    /**
     * Returns the builder itself rather than a String, so callers can keep appending; the
     * newBuilder helpers below do the same.
     */
    fun newBuilderIntTwice(pre: String?, pre2: Int, pre3: String?, pre4: Int, pre5: String?) = StringBuilder().append(pre).append(pre2).append(pre3).append(pre4).append(pre5)

    fun newBuilderFive(pre: String?, pre2: String?, pre3: String?, pre4: String?, pre5: String?) = StringBuilder().append(pre).append(pre2).append(pre3).append(pre4).append(pre5)

    fun newBuilderPair(p1: String?, p2: String?): StringBuilder = StringBuilder().append(p1).append(p2)

    fun newBuilderIntString(p1: String?, p2: Int, p3: String?): StringBuilder = StringBuilder().append(p1).append(p2).append(p3)

    fun newBuilderThree(p1: String?, p2: String?, p3: String?): java.lang.StringBuilder = StringBuilder().append(p1).append(p2).append(p3)

    fun newBuilderLong(p1: String?, p2: Long, p3: String?): java.lang.StringBuilder = StringBuilder().append(p1).append(p2).append(p3)

    fun newStringBuilder(p1: String?): StringBuilder = StringBuilder().append(p1)

    fun newStringBuffer(p1: String?): StringBuffer = StringBuffer().append(p1)

    /**
     * The message is msg followed directly by num with no separator, so "count=" and 3 log
     * "count=3", and a null msg logs "null3".
     */
    fun logDebug(msg: String?, num: Int, tag: String) { Log.d(tag, msg + num) }

    fun logInfoHms(msg: String?, num: Int, tag: String) { HMSLog.i(tag, msg + num) }

    fun logTbsInfo(msg: String?, debug: Boolean, tag: String) { TbsLog.i(tag, msg + debug) }

    /**
     * The throwable becomes text through its toString, so only its class and message are logged,
     * not its stack trace.
     */
    fun logThrowable(msg: String?, e: Throwable?, tag: String) { Log.e(tag, msg + e) }

    fun logException(msg: String?, ee: Exception?, tag: String) { Log.e(tag, msg + ee) }


    /**
     * Computes (start - stop) * fraction + invert; with 10, 4, 0.5 and 1 it returns 4.
     */
    fun lerp(start: Float, stop: Float, fraction: Float, invert: Float) = (start - stop) * fraction + invert

    /**
     * Hashtable.put replaces any value already stored under an equal key, so the last write wins.
     */
    fun putPairKey(key: String, key2: String, table: Hashtable<NamePair, String>, value: String) { table.put(NamePair(key, key2), value) }

    fun putIntKey(key: Int, table: Hashtable<Int, String>, value: String) { table.put(key, value) }

    /**
     * Int arithmetic wraps on overflow, so large hash codes can give negative results; a hash of 5
     * with destination 2 and source 3 gives 21.
     */
    fun hashMix(key: String, destination: Int, source: Int): Int {
        return (key.hashCode() + destination) * source
    }

    /**
     * The caller's builder keeps the appended message; a null message appends "null".
     */
    fun logIoException(exception: IOException, string: StringBuilder, srcName:String) {
        string.append(exception.message)
        SmartLog.e(srcName, string.toString())
    }

    /**
     * Three requests take part: httRequest gets the URI, request goes through postOperation, and
     * mListener is passed to requestServer. A non-null result that is not a JSONObject throws
     * ClassCastException.
     */
    fun ocrRequest(httRequest: AipRequest, uri: String, mAipOcr: AipOcr, request: AipRequest, mListener: AipRequest): JSONObject? {
        httRequest.setUri(uri)
        callClient(mAipOcr, "postOperation", request)
        return callClient(mAipOcr, "requestServer", mListener) as JSONObject?
    }

    /**
     * Uses the same step order as ocrRequest, run against an AipImageSearch client.
     */
    fun imageSearchRequest(httRequest: AipRequest, uri: String, mImageSearch: AipImageSearch, request: AipRequest, response: AipRequest): JSONObject? {
        // 设置请求地址。
        httRequest.setUri(uri)
        callClient(mImageSearch, "postOperation", request)
        return callClient(mImageSearch, "requestServer", response) as JSONObject?
    }

    /**
     * The returned request has had only preOperation applied; its URI is set later, by ocrRequest.
     */
    fun createOcrRequest(mAipOcr:AipOcr): AipRequest {
        val httRequest = AipRequest()
        callClient(mAipOcr, "preOperation", httRequest)
        return httRequest
    }

    /**
     * Calls one of BaseClient's protected request steps (preOperation, postOperation,
     * requestServer) on the client.
     */
    private fun callClient(client: BaseClient, name: String, request: AipRequest): Any? {
        // getDeclaredMethod only finds methods declared on BaseClient itself that take one
        // AipRequest; an unknown name throws NoSuchMethodException.
        val method = BaseClient::class.java.getDeclaredMethod(name, AipRequest::class.java)
        // Needed because the step methods are not public; without it, invoke throws
        // IllegalAccessException.
        method.isAccessible = true
        // An exception thrown inside the step reaches the caller wrapped in
        // InvocationTargetException.
        return method.invoke(client, request)
    }

    /**
     * result is only handed to CommonUtils.checkResult; the returned ObjectRef is new and its
     * element starts out null.
     */
    fun <T> createRef(result: Any?): Ref.ObjectRef<T> {
        CommonUtils.checkResult(result)
        return Ref.ObjectRef<T>()
    }
}
