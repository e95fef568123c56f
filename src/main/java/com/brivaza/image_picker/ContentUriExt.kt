/*
 * Ensures a Uri has lasting read access. Uris with no scheme or a file scheme pass at once. Other
 * uris pass if a persisted read grant already exists. Otherwise a persistable read grant is
 * requested through tryCatch, whose first lambda prints the error and returns false.
 */
package com.brivaza.image_picker

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import com.brivaza.base.JaBaseApp
import com.brivaza.base.utils.tryCatch

// Only the first persisted permission for the uri is consulted
private fun hasPersistablePermission(targetUri: Uri): Boolean {
    return JaBaseApp.context.contentResolver.persistedUriPermissions
        .firstOrNull {
            it.uri == targetUri
        }?.isReadPermission == true
}

fun Uri.requirePermission() = when (scheme?.lowercase()) {
    null, ContentResolver.SCHEME_FILE -> {
        true
    }
    else -> {
        if (hasPersistablePermission(this)) true
        else
            tryCatch({
                it.printStackTrace()
                false
            }) {
                // This call throws when the uri came without a persistable grant, and the handler
                // then returns false.
                JaBaseApp.context.contentResolver.takePersistableUriPermission(
                    this,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                true
            }
    }
} ?: false
