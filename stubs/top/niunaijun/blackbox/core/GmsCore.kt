// Stand-in for the virtual-app engine's Google services helper: knows the Google app and service package names.
package top.niunaijun.blackbox.core

object GmsCore {
    private val GOOGLE_PACKAGES = setOf(
        "com.google.android.gms",
        "com.google.android.gsf",
        "com.google.android.gsf.login",
        "com.android.vending",
        "com.google.android.play.games",
        "com.google.android.googlequicksearchbox",
        "com.google.android.backuptransport",
        "com.google.android.partnersetup",
        "com.google.android.feedback",
        "com.google.android.onetimeinitializer",
        "com.google.android.setupwizard",
        "com.google.android.syncadapters.contacts",
        "com.google.android.syncadapters.calendar",
    )

    @JvmStatic
    fun isGoogleAppOrService(packageName: String?): Boolean = packageName != null && packageName in GOOGLE_PACKAGES
}
