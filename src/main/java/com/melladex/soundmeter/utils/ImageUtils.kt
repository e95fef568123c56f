/*
 * Saves an image read from an InputStream to the device album and shows a toast saying whether it
 * worked. saveToAlbum saves directly on API 29 (Q) and up, or when write-storage permission is
 * held; otherwise it requests that permission through PermissionBuilder, whose callback goes to
 * requestPermissionThenSave. That method calls saveToAlbum again when all was granted, and
 * otherwise shows a dialog whose confirm button either opens the app's settings page or retries
 * the save. streamSource turns the stream into the MediaSource that MediaSaver writes.
 */
package com.melladex.soundmeter.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import app.ui.dialog.MessageDialog

import androidx.core.content.ContextCompat

import com.brivaza.base.utils.media.MediaSaver
import com.brivaza.base.utils.media.MediaSource
import com.brivaza.base.utils.media.MediaType
import com.permissionx.guolindev.request.PermissionBuilder

import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays

object ImageUtils {

    fun saveToAlbum(activity: FragmentActivity,inputStream: InputStream,name:String){
            // The API level is tested first, so on Q and later no runtime permission is checked.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q||
                ContextCompat.checkSelfPermission(activity,"android.permission.WRITE_EXTERNAL_STORAGE")==
                PackageManager.PERMISSION_GRANTED){
                // uri is null after any exception from MediaSaver, and the toast below chooses
                // success or failure only by whether it is null.
                val uri:String?=
                    try {
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                            // On API 29 and up the MediaStore path is used, which needs no storage
                            // permission to add shared media.
                            MediaSaver.saveWithMediaStore(activity, streamSource(inputStream, name)).value
                        }else if(ContextCompat.checkSelfPermission(activity,"android.permission.WRITE_EXTERNAL_STORAGE")==
                            PackageManager.PERMISSION_GRANTED){
                            // Before Q the file-based save is used, which relies on the write
                            // permission checked above.
                            MediaSaver.saveWithFile(activity, streamSource(inputStream, name)).value
                        }else{
                            null
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                if(uri!=null){
                    Toast.makeText(activity,"保存成功，请前往相册查看",Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(activity,"保存失败，您可以尝试把图片分享到微信保存", Toast.LENGTH_SHORT).show()
                }
            }else{
                // Only the write-storage permission is requested; as a set, requestedPermissions
                // holds each name once.
                val permissions = ArrayList(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"))
                val requestedPermissions = HashSet(permissions)
                val skippedPermissions = HashSet<String>()
                // Background location is handled apart from the other permissions, depending on the SDK levels.
                val requestBackgroundLocation: Boolean
                if (requestedPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    val sdkInt = Build.VERSION.SDK_INT
                    val targetSdkVersion = activity.applicationInfo.targetSdkVersion
                    // On API 30 and up with target 30 and up, background location is taken out of
                    // this request and requestBackgroundLocation is set; below 29, where that
                    // permission does not exist, it is marked as skipped.
                    if (sdkInt >= 30 && targetSdkVersion >= 30) {
                        requestedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                        requestBackgroundLocation = true
                    } else {
                        if (sdkInt < 29) {
                            requestedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                            skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        }
                        requestBackgroundLocation = false
                    }
                } else {
                    requestBackgroundLocation = false
                }
                // The builder gets the activity, null, the set to request and the skipped set; its
                // callback hands the results on with write storage as the permission to check.
                PermissionBuilder(activity, null, requestedPermissions, skippedPermissions).request{allGranted: Boolean, granted: List<String>, forever:List<String>->
                    requestPermissionThenSave("android.permission.WRITE_EXTERNAL_STORAGE",activity, inputStream, name,allGranted,granted,forever)
                }
            }
    }
    fun requestPermissionThenSave(permission:String,activity: FragmentActivity,inputStream: InputStream,name:String,allGranted:Boolean, granted:List<String>, foreverDenied:List<String>){
        if(allGranted){
            // Re-entering saveToAlbum saves now, since the permission check there passes.
            saveToAlbum(activity, inputStream, name)
        }else{
            // Decides the confirm button's action: a forever-denied permission sends the user to
            // settings, where asking again would not be enough.
            var forever = foreverDenied.contains(permission)
            MessageDialog().also{
                // The message says saving pictures to the album needs permission to write to the
                // SD card.
                it.message="保存图片到相册需要授权写入SD卡的权限"
                it.setRightButton("授权"){
                    if(forever){
                        // NEW_TASK and a package URI for this app open its system details page,
                        // where the permission can be granted by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { flags=Intent.FLAG_ACTIVITY_NEW_TASK
                            data=Uri.fromParts("package",activity.packageName,null)
                        }
                        // If the settings page cannot be opened, the error is only logged.
                        try {
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        // When the permission was not denied forever, going back through
                        // saveToAlbum makes a fresh permission request.
                        saveToAlbum(activity, inputStream, name)
                    }
                }
                // The cancel button is given no action.
                it.setMiddleButton("取消")
                it.show(activity.supportFragmentManager,"permission")
            }
        }
    }

    /**
     * The image read from inputStream, as a MediaSource that MediaSaver stores under name.
     */
    private fun streamSource(inputStream: InputStream, name: String): MediaSource = object : MediaSource {
        override val mediaType: MediaType = MediaType.Image
        // The MIME type is JPEG for every save.
        override fun getMimeType(): String = "image/jpeg"
        override fun getName(): String = name
        override fun write(outStream: OutputStream): Boolean {
            // copyTo reads the stream to its end and leaves both streams open; true is returned
            // once the copy finishes without throwing.
            inputStream.copyTo(outStream)
            return true
        }
    }
}
