// The JsonUtils object (gson, toJson, fromJson, toJsonBody) that callers import as app.util.JsonUtils.
package app.util

import com.google.gson.Gson
import okhttp3.RequestBody
import java.lang.reflect.Type

object JsonUtils {
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(v: Any?): String = gson.toJson(v)

    /**
     * Parses [json] as [type]; an empty or null string gives null.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson<T>(json, type)
    }

    @JvmStatic
    fun toJsonBody(v: Any): RequestBody = v.toJsonBody()

    @JvmStatic
    fun isStringNotEmpty(s: String?): Boolean = app.util.isStringNotEmpty(s)

    @JvmStatic
    fun isCollectionNotEmpty(c: Collection<*>?): Boolean = app.util.isCollectionNotEmpty(c)
}
