/*
 * Adds a request signature to outgoing OkHttp calls that carry the marker header. Other requests
 * pass through untouched. For GET, genNewUrl gathers the query parameters into a map. For
 * form-encoded POST, bodyToMap parses the body into a map. In both cases fillSign adds a
 * timestamp, nonce, app id and the computed sign to that same map, which then becomes the new
 * query string or, via map2paramStr, the new body. Any other method, or a POST with another
 * content type, is sent as it was.
 */
package com.drarorix.base.trans.transengines.tencentai

import com.drarorix.base.utils.RandomUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

class SignInterceptor : Interceptor {


    companion object {
        /**
         * 特定请求header 标记 , 如果 Request的header 包含这个说明当前请求需要加入sign参数
         */
        const val NEED_SINGN = "needSign"

        /**
         * Header line whose value equals its name, since intercept checks that the value of the
         * needSign header is exactly "needSign".
         */
        const val NEED_SIGN_HEADER_LINE = "${NEED_SINGN}: $NEED_SINGN"

        /**
         * genNewUrl drops an incoming parameter of this name, so an old sign is not hashed into
         * the new one.
         */
        const val SIGN_KEY = "sign"

    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 拿到源request
        val request = chain.request()

        // 如果不需要加入sign 就直接返回
        if (request.headers.get(NEED_SINGN) != NEED_SINGN) {
            return chain.proceed(request)
        }



        // Only GET and POST are signed; every other method reaches the final proceed unchanged.
        when (request.method) {
            "GET" -> {
                // get 请求，处理
                val newUrl = genNewUrl(request.url)

                // 以新的url，重建请求，但是多了sign参数
                val newRequest = request.newBuilder().url(newUrl).build()

                return chain.proceed(newRequest)
            }

            "POST" -> {
                // post，处理

                // 只处理 application/x-www-form-urlencoded 内容类型
                run POST@ {
                    val contentType = request.body?.contentType()
                    // A null content type also fails this test, and return@POST leaves only the
                    // run block, so the original request is sent by the last line.
                    if (contentType?.subtype != "x-www-form-urlencoded") {
                        return@POST
                    }

                    // 拿到之前的body数据
                    var map = bodyToMap(request)


                    // An empty body gives null, so the sign then covers only the fields fillSign
                    // adds.
                    if (map == null) {
                        // 不存在，就新建一个Map
                        map = HashMap()
                    }
                    // 填入sign字段
                    fillSign(map)

                    // 重建新的RequestBody
                    val newRequestBody = RequestBody.create(
                        "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull(), map2paramStr(map)

                    )

                    // 重建新的Request 带有sign参数的
                    val newRequest = request.newBuilder().post(newRequestBody).build()

                    return chain.proceed(newRequest)

                }
            }

        }

        return chain.proceed(request)
    }

    /**
     * Joins entries as key=value with '&' and drops the trailing '&', e.g. {a=1, b=2} becomes
     * "a=1&b=2". The map is never empty here because fillSign has already added entries.
     */
    private fun map2paramStr(map: HashMap<String, Any>): String {

        val builder = StringBuilder()
        map.forEach { key, value -> builder.append("$key=$value&") }
        return builder.deleteCharAt(builder.length - 1).toString()
    }


    /**
     * 将原url增加sign参数之后重建新的Url
     */
    private fun genNewUrl(url: HttpUrl): HttpUrl {
        // 获取请求参数的个数
        val size = url.querySize

        val map = HashMap<String, Any>()
        for (i in 0 until size) {
            val key = url.queryParameterName(i)
            // queryParameter returns the first value for a name, so repeated names collapse into
            // one entry.
            val value = url.queryParameter(key)!!
            if (key != SIGN_KEY) {
                map[key] = value
            }
        }
        fillSign(map)

        // setQueryParameter replaces every existing value of a name, so the original parameters
        // are rewritten and sign is added.
        val newBuilder = url.newBuilder()

        // 对sign参数以外的参数，重新设置
        map.forEach { key, value ->
            newBuilder.setQueryParameter(key, value.toString())
        }

        return newBuilder.build()
    }

    /**
     * Builds the string to hash from all map entries in key order, followed by app_key. For map
     * {text=hi} it hashes "app_id=…&nonce_str=…&text=hi&time_stamp=…&app_key=…". The timestamp is
     * in seconds, e.g. 1700000000123 ms becomes 1700000000.
     */
    private fun fillSign(map: HashMap<String, Any>) {
        // 填入时间戳
        map["time_stamp"] = (System.currentTimeMillis() / 1000)

        // 填入随机字符串
        map["nonce_str"] = RandomUtils.randomHex(10)

        map["app_id"] = TAIConst.AID

        // 按参数名的字典序生成Map
        val treeMap = TreeMap<String, Any>()
        // TreeMap orders the String keys naturally, so the signed order does not depend on HashMap
        // order.
        treeMap.putAll(map)

        val builder = StringBuilder()
        treeMap.forEach { key, value -> builder.append("$key=$value&") }
        // 增加appkey
        builder.append("app_key=${TAIConst.AKEY}")


        // 尾部加上 app_key=xxx
        // 拿到最终字符串
        val paramStr = builder.toString()

        // md5 运算得到sign
        val digest = MessageDigest.getInstance("").digest(paramStr.toByteArray(charset = Charsets.UTF_8))
        // byte 数组转16 进制
        val hexStringBuilder = StringBuilder()
        for (b in digest) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes "ff" rather than a
            // negative value.
            var temp = Integer.toHexString(0xFF.and(b.toInt()))
            // Single-digit results such as "a" for 0x0A are padded to "0a", so each byte gives
            // exactly two hex characters.
            if (temp.length < 2) {
                hexStringBuilder.append("0")
            }
            hexStringBuilder.append(temp)
        }
        println("get md5= $hexStringBuilder")

        // 保存sign
        map["sign"] = hexStringBuilder.toString().uppercase()
    }

    /**
     * 读取Request中的body，组装成一个HashMap
     * 只存在Post请求中
     */
    private fun bodyToMap(request: Request): HashMap<String, Any>? {
        // 创建一个缓冲区
        val buffer = Buffer()
        // 将请求内容写入缓冲区
        request.body!!.writeTo(buffer)
        // 转换为字符串
        var str = buffer.readUtf8()

        if (str.isEmpty()) return null

        // 分割参数
        val split = str.split("&")
        if (split.isNotEmpty()) {
            val map = HashMap<String, Any>()
            split.forEach {
                // "a=1" gives a→1 and "a=" gives a→"" (empty). A bare "a" is skipped, and "a=b=c"
                // keeps only "b". Values stay URL-encoded, and a later duplicate key overwrites an
                // earlier one.
                val strs = it.split("=")
                if (strs.size >= 2)
                    map[strs[0]] = strs[1]
            }
            return map
        }
        return null
    }

}
