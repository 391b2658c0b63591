// Stand-in for the virtual-app engine's installed-package entry: one package installed for one virtual user.
package top.niunaijun.blackbox.entity.pm

import android.content.pm.ApplicationInfo

class InstalledPackage(val userId: Int, val application: ApplicationInfo, val originApkPath: String)
