// Stand-in for the virtual-app engine's install result.
package top.niunaijun.blackbox.entity.pm

/**
 * [success] false carries the reason in [msg]; [userId] is the virtual user the copy went to.
 */
class InstallResult(val success: Boolean, val packageName: String?, val userId: Int, val msg: String?)
