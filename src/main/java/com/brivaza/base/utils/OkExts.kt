/*
 * Builds OkHttp request bodies: form bodies from string maps, and JSON bodies from any object
 * serialized with toJsonString.
 */
package com.brivaza.base.utils

import com.drarorix.base.utils.toJsonString
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val MIME_JSON: MediaType = "application/json".toMediaType()

fun Map<String, String?>.toFormBody() : RequestBody {
	val builder = FormBody.Builder()
	
	for ((key, value) in this) {
		// Entries with null values are left out, so {a=1, b=null} sends only a=1.
		if(value != null)
			builder.add(key, value)
	}
	
	val body = builder.build()
	log("toFormBody", body.toString())
	
	return body
}

fun Any.toJsonBody(log:Boolean = false) : RequestBody {
	return this.toJsonString().toRequestBody(MIME_JSON)
}
