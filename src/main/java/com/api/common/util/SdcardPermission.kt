/*
 * Checks and requests the external storage read and write permissions through PermissionX. On
 * Android 11 (API 30, R) and later it also requires all-files access before running a caller's
 * callback. The Activity and Fragment overloads build a PermissionMediator and pass it to the
 * three-argument overload. That overload requests the two runtime permissions if they are missing
 * and, once they are held, hands off to checkSdcardPermissionAndroid11. That last step runs the
 * callback directly below R or when the app is already an external storage manager; otherwise it
 * shows a dialog pointing to system settings and returns without calling back.
 */
package com.api.common.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.getAppName
import com.api.common.categories.showMaterialDialog
import com.api.common.databinding.CommonDialogPermission11Binding
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

//権限コードを作る
object SdcardPermission{
    /**
     * 是否拥有外部存储权限
     * @param context Context
     *
     * @return Boolean
     */
    fun hasSdcardPermission(context: Context): Boolean {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        var hasSdcardPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context, permission)) {
                hasSdcardPermission = false
            }
        }
        // On R and later the two runtime grants are not enough: the result is true only if
        // all-files access is also held. For example, both permissions granted without manager
        // access gives false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if(!(hasSdcardPermission && Environment.isExternalStorageManager())) {
                hasSdcardPermission = false
            }
        }
        //判断权限结束
        return hasSdcardPermission
    }
    /**
     * Activity内申请权限
     * @param context FragmentActivity
     * @param func Function0<Unit>
     */
    fun checkSdcardPermission(context: FragmentActivity, func: () -> Unit) {
        val collection = PermissionX.init(context)
        checkSdcardPermission(context, collection,func)
    }

    /**
     * Fragment内申请权限
     * @param context Fragment
     * @param func Function0<Unit>
     */
    fun checkSdcardPermission(context: Fragment, func: () -> Unit) {
        val fragmentActivity = context.requireActivity()
        val collection = PermissionX.init(context)
        checkSdcardPermission(fragmentActivity, collection, func)
    }

    fun checkSdcardPermission(context: FragmentActivity, collection: PermissionMediator, func: () -> Unit) {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        var hasSdcardPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context, permission)) {
                hasSdcardPermission = false
            }
        }
        //判断权限结束
        if (hasSdcardPermission) {
            // Holding the runtime grants alone does not run func, because the all-files check
            // still has to pass.
            checkSdcardPermissionAndroid11(context,func)
        } else {// 请求多个权限
            collection
                .permissions(*permissions)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList, "运行核心功能需要您的授权","授权","拒绝"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList, "运行核心功能需要您的授权,去APP设置界面授权[读写手机存储]权限.","去授权","拒绝"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        checkSdcardPermissionAndroid11(context,func)
                    }
                }
        }
    }
    fun checkSdcardPermissionAndroid11(activity :FragmentActivity, func: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                func()
                // Returning here keeps the dialog below from showing once access is already held.
                return
            }
            val binding = CommonDialogPermission11Binding.inflate(activity.layoutInflater)
            // 引导用户去系统设置开启"所有文件访问权限"
            activity.showMaterialDialog {
                customView(view = binding.root)
                positiveButton(android.R.string.ok) {
                    // Opens the all-files access settings page for this package. func is not
                    // called on this path, so the caller has to run the check again after the user
                    // comes back.
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:${activity.packageName}")
                        )
                    )
                }
                negativeButton(android.R.string.cancel)
            }
            // The text is set after the dialog is shown. This works because these views belong to
            // the same binding whose root was passed to customView, so they update in place.
            binding.tvAppName.text = activity.getAppName()
            binding.tvContent.text =
                "由于Android11对访问[手机储存]权限变更,需要您去授权[${activity.getAppName()}][所有文件访问权限],我们才能扫描[手机存储]中的文件."
            return
        }
        // Below R, holding the two runtime permissions is enough to run func.
        func()
    }
}
