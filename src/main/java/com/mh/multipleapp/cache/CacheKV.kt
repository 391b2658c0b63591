package com.mh.multipleapp.cache

object CacheKV {

    fun appEntityKey(packageName: String, uid: Int): String {
        return "appentity@$packageName@$uid"
    }
    fun appNameKey(packageName: String, uid: Int): String {
        return "appname@$packageName@$uid"
    }
    fun appIconKey(packageName: String, uid: Int): String {
        return "appicon@$packageName@$uid"
    }
    fun appLocationKey(packageName: String, uid: Int): String {
        return "applocation@$packageName@$uid"
    }
    fun appLocationModeKey(packageName: String, uid: Int): String {
        return "applocationMode@$packageName@$uid"
    }
    fun appDeviceKey(packageName: String, uid: Int): String {
        return "appdevice@$packageName@$uid"
    }
    fun appLockKey(packageName: String, uid: Int): String {
        return "applock@$packageName@$uid"
    }
    fun uiCallbackKey(packageName: String, uid: Int): String {
        return "EXTRA_KEY_ui_callback_@$packageName@$uid"
    }
    /**
     * This key shares the "applocation@" prefix with appLocationKey but has no trailing uid
     * segment.
     */
    fun appGlobalLocationKey(): String {
        return "applocation@global"
    }
    fun globalLockSecretKey(): String {
        return "applock_secret"
    }
}
