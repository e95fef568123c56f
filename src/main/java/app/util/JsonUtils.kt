/*
 * Top-level helpers: null-safe emptiness checks, in-place XOR masking of byte arrays, and JSON
 * serialization through one shared Gson instance, including turning any object into an OkHttp
 * request body typed application/json.
 */
package app.util

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.experimental.xor

private val gson = Gson();
private val JSON_MEDIA_TYPE = "application/json".toMediaType();

fun isStringNotEmpty(s: String?): Boolean {
    return s?.isNotEmpty() ?: false;
}

fun isCollectionNotEmpty(c: Collection<*>?): Boolean {
    return c?.isNotEmpty() ?: false;
}

fun xorBytes(b: ByteArray, mask: Byte, len: Int?): ByteArray {
    var l = len?.minus(1) ?: b.lastIndex;
    // the whole array is masked, whatever len says
    for (i in 0..<b.size) {
        // Changes the caller's array in place and returns that same array.
        b[i] = (b[i] xor mask);
    }
    return b;
}

fun toJson(v: Any): String{
    return gson.toJson(v);
}

fun Any.toJsonBody(): RequestBody {
    return toJson(this).toRequestBody(JSON_MEDIA_TYPE);
}
