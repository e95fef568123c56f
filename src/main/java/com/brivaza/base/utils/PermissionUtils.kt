/*
 * Checks and requests Android runtime permissions against a fixed registry of titles and purposes.
 * requestPermissions looks up each requested key in the registry, works out which ones are still
 * missing, and, if any are, shows a non-cancelable ConfirmDialog that lists them before
 * PermissionX requests them. The caller gets the outcome through the call callback: true when
 * nothing is missing or when only permissions without mustRequire end up denied, and false when
 * the user postpones or a mandatory permission is denied. Every key passed in must be registered,
 * or findPermission throws.
 */
package com.brivaza.base.utils

import android.Manifest.permission as Permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.Permission as PermissionInfo
import com.permissionx.guolindev.PermissionMediator

@SuppressLint("NewApi")
object PermissionUtils {

    /**
     * findPermission searches this registry in insertion order. maxSDkVersion limits the API
     * levels on which the normal self-permission check runs. checkHandler replaces that check
     * entirely, so WRITE_SETTINGS is tested with Settings.System.canWrite.
     */
    val registeredPermissions = linkedSetOf(
        PermissionInfo("内部存储写入权限", Permission.WRITE_EXTERNAL_STORAGE, "保存缓存数据到到内部储存", maxSDkVersion = 29),
        PermissionInfo("读取IMEI码", Permission.READ_PHONE_STATE, "读取设备识别码，确保用户唯一性", maxSDkVersion = 28),
        PermissionInfo("录音权限", Permission.RECORD_AUDIO, "测量噪音需要使用到麦克风来读取声音数据"),

        PermissionInfo(
            "粗略定位权限", Permission.ACCESS_COARSE_LOCATION,
            "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        PermissionInfo(
            "精确定位权限", Permission.ACCESS_FINE_LOCATION,
            "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        PermissionInfo(
            "精确定位权限", Permission.ACCESS_FINE_LOCATION,
            "获取位置以完善噪音测量报告，不授予不影响其他功能使用"
        ),
        PermissionInfo(
            "修改设置权限", Permission.WRITE_SETTINGS,
            "获取位置以完善噪音测量报告，不授予不影响其他功能使用",
            checkHandler = { context ->
                Settings.System.canWrite(context)
            }
        ),
    )

    /**
     * Produces the plain-text explanation for the PermissionX reason and settings dialogs. For
     * each key, in the given order, it writes a newline, the title, an indented purpose line and a
     * closing newline.
     */
    fun buildPermissionMessage(permissions: Collection<String>): String {
        val permissionInfoList = permissions.map {
            findPermission(it)
        }
        return StringBuilder().run {
            permissionInfoList.forEach {
                append("\n")
                append(it.title)
                append("\n\t·  用途:")
                append(it.desc)
                append("\n")
            }
            toString()
        }
    }

    /**
     * Throws instead of returning null, so callers never handle a missing description.
     */
    fun findPermission(it: String): PermissionInfo {
        return registeredPermissions.find { info -> info.key == it }
            ?: throw Exception("不支持的权限${it}, 请通过 register 方法添加对应的权限说明")
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(
        context: Context, manager: FragmentManager, permissionX: () -> PermissionMediator,
        permissions: Set<String>,
        requireBySetting: Boolean,
        defaultResult: Boolean,
        call: (Boolean) -> Unit
    ) {
        // Unregistered keys throw here, before any dialog appears.
        val permissionInfoList = permissions.map {
            findPermission(it)
        }
        val requestList = mutableListOf<PermissionInfo>()
        permissionInfoList.forEach { info ->
            val check = info.checkHandler?.let {
                it(context)
            } ?: kotlin.run {
                if (Build.VERSION.SDK_INT in info.minSdkVersion..info.maxSDkVersion) {
                    hasPermission(
                        context,
                        info.key
                    )
                } else {
                    defaultResult
                }
            }
            if (!check) {
                requestList.add(info)
            }
        }
        // Nothing is missing, so success is reported at once without showing any UI.
        if (requestList.isEmpty()) {
            call(true)
        } else {
            // Shared by both dialog buttons. false reports refusal without a system prompt, and
            // true runs the PermissionX request for the missing keys only.
            fun requirePermissionWith(withPermission: Boolean) {
                if (withPermission) {
                    permissionX()
                        .permissions(requestList.map { it.key }).apply {
                            onExplainRequestReason { scope, deniedList ->
                                val message = buildPermissionMessage(deniedList)
                                scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
                            }
                            // The redirect-to-settings dialog is registered only when
                            // requireBySetting is set.
                            if (requireBySetting) {
                                onForwardToSettings { scope, deniedList ->
                                    val message = buildPermissionMessage(deniedList)
                                    scope.showForwardToSettingsDialog(deniedList, message, "确定", "取消")
                                }
                            }
                        }
                        .request { allGranted, _, deniedList ->
                            if (allGranted) {
                                call(true)
                            } else {
                                val infoList = deniedList.map {
                                    findPermission(it)
                                }
                                // True when no denied permission has mustRequire set. An empty denied
                                // list also counts as success.
                                call(if (infoList.isEmpty()) true else infoList.none { it.mustRequire })
                            }
                        }
                } else {
                    call(false)
                }
            }
            if (requestList.isEmpty()) {
                requirePermissionWith(true)
            } else {
                // The explanation dialog shows each missing permission as a bold black 16sp title
                // followed by its purpose.
                val dialog = ConfirmDialog()
                dialog.title = "我们需要您授予以下权限"

                val spanBuilder = SpanBuilder()
                requestList.forEach {
                    spanBuilder.append("\n")
                    // Converted from sp with the system display metrics, not an activity's
                    // resources.
                    val textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics
                    ).toInt()
                    spanBuilder.append(
                        it.title,
                        listOf(
                            TextAppearanceSpan(
                                null, Typeface.BOLD, textSize,
                                ColorStateList.valueOf(Color.BLACK), null
                            )
                        )
                    )
                    spanBuilder.append("\n\t·  用途: ")
                    spanBuilder.append(it.desc)
                    spanBuilder.append("\n")
                }

                // join all parts, then place each part's styles at its offset in the joined text
                val spans = spanBuilder.list
                val str = SpannableString(spans.joinToString("") { it.text })
                // offset adds up the text lengths of the parts already joined, so each part's
                // styles land on that part's range in the combined string.
                var offset = 0
                spans.forEach { span ->
                    val start = span.start + offset
                    span.span?.forEach { style ->
                        str.setSpan(style, start, start + span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    offset += span.text.length
                }

                dialog.message = str
                // Because the dialog cannot be cancelled, the user can only leave it through one
                // of the two buttons, and each button ends in call.
                dialog.config.cancelable = false
                // Postponing reports false without asking the system.
                dialog.setNeutralButton("下次") {
                    requirePermissionWith(false)
                }
                dialog.setNegativeButton("开始授权", onClickHandler = {
                    requirePermissionWith(true)
                })
                dialog.show(manager, "explain_permission")
            }
        }
    }
}
