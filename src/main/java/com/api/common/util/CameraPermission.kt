/*
 * Checks and requests the camera permission through PermissionX, then runs a caller's callback
 * once the permission is held. The Activity and Fragment overloads each build a PermissionMediator
 * and pass it, with the hosting activity, to the three-argument overload. That overload checks the
 * grant first and calls back at once if it is present. Otherwise it asks the user, with
 * explanation and go-to-settings dialogs, and calls back only when the request reports everything
 * granted.
 */
package com.api.common.util

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

//権限コードを作る
object CameraPermission{
    /**
     * 是否拥有相机权限
     * @param context Context
     *
     * @return Boolean
     */
    fun hasCameraPermission(context: Context): Boolean {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.CAMERA
        )
        // The flag starts true and any ungranted entry in the array clears it, so every permission
        // added to the array must be granted.
        var hasCameraPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context, permission)) {
                hasCameraPermission = false
            }
        }
        //判断权限结束
        return hasCameraPermission
    }

    /**
     * Activity内申请权限
     * @param context FragmentActivity
     * @param func Function0<Unit>
     */
    fun checkCameraPermission(context: FragmentActivity, func: () -> Unit) {
        val collection = PermissionX.init(context)
        checkCameraPermission(context, collection, func)
    }

    /**
     * Fragment内申请权限
     * @param context Fragment
     * @param func Function0<Unit>
     */
    fun checkCameraPermission(context: Fragment, func: () -> Unit) {
        // requireActivity throws if the fragment is not attached, so call this only while it is
        // attached.
        val fragmentActivity = context.requireActivity()
        val collection = PermissionX.init(context)
        checkCameraPermission(fragmentActivity, collection, func)
    }

    fun checkCameraPermission(context: FragmentActivity, collection: PermissionMediator, func: () -> Unit) {
        val permissions: Array<String> = arrayOf(
            Manifest.permission.CAMERA
        )
        var hasCameraPermission = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context, permission)) {
                hasCameraPermission = false
            }
        }
        //判断权限结束
        if (hasCameraPermission) {
            func()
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
                        deniedList, "运行核心功能需要您的授权,去APP设置界面授权[相机]权限.","去授权","拒绝"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // A denial or a partial grant leaves func uncalled, and nothing reports
                        // the failure to the caller.
                        func()
                    }
                }
        }
    }
}
