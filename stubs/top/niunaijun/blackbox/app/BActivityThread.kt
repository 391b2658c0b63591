// Stand-in for the virtual-app engine's activity thread: which clone (user and package) is being run.
package top.niunaijun.blackbox.app

object BActivityThread {
    @Volatile
    private var currentUserId = 0

    @Volatile
    private var currentPackage = ""

    @JvmStatic
    fun getUserId(): Int = currentUserId

    @JvmStatic
    fun getAppPackageName(): String = currentPackage

    /** Called by the engine when it starts a clone. */
    @JvmStatic
    fun enter(userId: Int, packageName: String) {
        currentPackage = packageName
        currentUserId = userId
    }

    /** Called when a clone stops: forgets it if it is the current one. */
    @JvmStatic
    fun leave(userId: Int, packageName: String) {
        if (currentUserId == userId && currentPackage == packageName) {
            currentPackage = ""
            currentUserId = 0
        }
    }
}
