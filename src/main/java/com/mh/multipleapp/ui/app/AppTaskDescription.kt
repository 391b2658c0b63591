/*
 * Builds recent-tasks entries so that each copy of an app shows its own label and icon. For the
 * package and user id reported by BActivityThread, it reads a stored name and icon from the
 * loader's commonCache. When no name is stored, it uses the incoming label plus the user id plus
 * one. If anything throws while the entry is being built, getDefaultTaskDescription takes over and
 * only appends that suffix.
 */
package com.mh.multipleapp.ui.app

import android.app.ActivityManager.TaskDescription
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.mh.multipleapp.cache.CacheKV

import top.niunaijun.blackbox.app.BActivityThread
import top.niunaijun.blackbox.app.task.TaskDescriptionDelegate

class AppTaskDescription(val loader: BlackBoxLoader) : TaskDescriptionDelegate {

    override fun getTaskDescription(taskDescription: TaskDescription?): TaskDescription? {
        // A null input returns null without any cache lookup.
        var mTaskDescription = taskDescription ?: return null

        val userId = BActivityThread.getUserId()
        val packageName = BActivityThread.getAppPackageName()

        return try {
            Log.i("task", "getTaskDescription $packageName -> $userId ")

            val nameKey = CacheKV.appNameKey(packageName, userId)
            var name = loader.commonCache.get(nameKey, "")
            // The suffix is one-based: user 0 gets "1" and user 2 gets "3".
            val suffix = "${userId + 1}"
            val des = mTaskDescription.label ?: ""
            // Example: user 0, no stored name and label "Chat" gives "Chat1".
            if (name.isEmpty()) {
                name = "$des$suffix"
            }
            val iconKey = CacheKV.appIconKey(packageName, userId)
            val byte = loader.commonCache.getByteArray(iconKey)
            // Assigning to the non-null Bitmap type throws if the original icon is null or if
            // decodeByteArray returns null for bytes it cannot decode; the catch below then falls
            // back to the default entry.
            val icon: Bitmap = if (byte == null) {
                mTaskDescription.icon
            } else {
                // 将 Byte[] 转换回 Bitmap
                BitmapFactory.decodeByteArray(byte, 0, byte.size)
            }

            TaskDescription(name, icon, mTaskDescription.primaryColor)
        } catch (e: Exception) {
            getDefaultTaskDescription(mTaskDescription, userId)
        }
    }

    private fun getDefaultTaskDescription(taskDescription: TaskDescription, userId: Int): TaskDescription {
        val suffix = "${userId + 1}"
        val des = taskDescription.label ?: ""
        // Prevents a doubled suffix: for user 1, "Chat" becomes "Chat2" and "Chat2" is returned
        // unchanged, and a label such as "Chat12" also counts as already suffixed.
        return if (!des.endsWith(suffix)) {
            TaskDescription(des + suffix, taskDescription.icon, taskDescription.primaryColor)
        } else {
            taskDescription
        }
    }
}
