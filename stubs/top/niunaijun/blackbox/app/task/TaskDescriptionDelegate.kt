// Stand-in for the virtual-app engine's task description hook.
package top.niunaijun.blackbox.app.task

import android.app.ActivityManager

/**
 * Lets the host app rewrite the label and icon shown for a launched clone's task.
 */
interface TaskDescriptionDelegate {
    fun getTaskDescription(taskDescription: ActivityManager.TaskDescription?): ActivityManager.TaskDescription?
}
