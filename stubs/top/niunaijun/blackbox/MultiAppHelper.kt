// Stand-in for the virtual-app engine's multi-copy helper.
package top.niunaijun.blackbox

import top.niunaijun.blackbox.entity.pm.InstallResult

object MultiAppHelper {
    /** Installs one more copy of an already installed package, under its next free user id. */
    @JvmStatic
    fun installExistedPackage(packageName: String): InstallResult = BlackBoxCore.get().installNextCopy(packageName)
}
