/*
 * Keeps app settings and session data in the default MMKV instance and exposes them as
 * SharedPreferences. set turns a Serializable into bytes with ObjectOutputStream, and get reads
 * them back with ObjectInputStream. The refresh and access tokens take that path under fixed keys.
 * User name, password and channel are plain strings instead. Every SharedPreferences member except
 * getAll forwards straight to MMKV.
 */
package com.api.common.cache

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import com.api.common.categories.metaData
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CommonCacheImpl(val context: Context) : CommonCache {
    /**
     * The instance is fetched on first use of any member, so MMKV must already be initialized by
     * then. All methods share this one instance.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    override fun saveUserNamePassword(userName: String, password: String) {
        // Both values are stored as plain strings, not serialized, so read them through
        // getUserName and getPassword rather than get.
        mmkv.edit().putString(kUserName, userName).putString(kPassword, password).apply()
    }

    override fun getUserName(): String {
        return mmkv.getString(kUserName, "") ?: ""
    }

    override fun getPassword(): String {
        return mmkv.getString(kPassword, "") ?: ""
    }

    override fun getRefreshToken(defaultValue: String): String {
        return get("com.api.common.refresh_token") ?: defaultValue
    }

    override fun setRefreshToken(token: String) {
        set("com.api.common.refresh_token", token)
    }

    override fun getAccessToken(defaultValue: String): String {
        return get("com.api.common.access_token") ?: defaultValue
    }

    override fun setAccessToken(token: String) {
        set("com.api.common.access_token", token)
    }

    override fun <T : Serializable> get(key: String, defaultValue: T): T {
        return get(key) ?: defaultValue
    }

    override fun <T : Serializable> get(key: String): T? {
        // The key is checked first because decodeBytes would otherwise return the empty default
        // array. Building an ObjectInputStream over zero bytes throws EOFException, so an absent
        // key gives null instead.
        if (!mmkv.containsKey(key)) {
            return null
        }
        val bytes = mmkv.decodeBytes(key, ByteArray(0))
        val bais = ByteArrayInputStream(bytes)
        val ois = ObjectInputStream(bais)
        val obj = ois.readObject()
        ois.close()
        bais.close()
        return obj as? T
    }

    override fun <T : Serializable> set(key: String, value: T) {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        // Every object reachable from value must be Serializable, or writeObject throws before
        // anything is encoded. For example, set("k", "abc") stores the stream bytes, and
        // get<String>("k") returns "abc".
        oos.writeObject(value)
        mmkv.encode(key, baos.toByteArray())
        oos.close()
        baos.close()
    }

    override fun getByteArray(key: String): ByteArray? {
        return if (mmkv.containsKey(key)) {
            mmkv.decodeBytes(key)
        } else null
    }

    override fun setByteArray(key: String, value: ByteArray?) {
        // A null value deletes the key, so a later getByteArray returns null.
        if (value != null) {
            mmkv.encode(key, value)
        } else {
            mmkv.removeValueForKey(key)
        }
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // There is no containsKey check here; the result is whatever MMKV decodes for key and
        // clazz.
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun setParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun setChannel(channel: String) {
        mmkv.putString(kChannel, channel)
    }

    override fun getChannel(): String {
        val cacheChannel = mmkv.getString(kChannel, null)
        // A stored channel always wins. Otherwise metaData is asked for UMENG_CHANNEL with a fixed
        // default, and that result is never written back, so each call repeats the lookup.
        return cacheChannel ?: metaData(context, "UMENG_CHANNEL", "huawei")
    }

    // Enumerating all entries is not supported; always empty
    override fun getAll(): MutableMap<String, *> {
        return LinkedHashMap<String, Any?>()
    }

    override fun getString(key: String?, defValue: String?): String? {
        return mmkv.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String> {
        // A null from MMKV becomes a new empty set, so the result is never null, even when
        // defValues is null.
        return mmkv.getStringSet(key, defValues) ?: LinkedHashSet()
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return mmkv.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mmkv.getLong(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mmkv.getFloat(key, defValue)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    override fun contains(key: String?): Boolean {
        return mmkv.contains(key)
    }

    /**
     * Values put through this editor are kept in MMKV's own typed form, not serialized, so read
     * them with the typed getters rather than get.
     */
    override fun edit(): SharedPreferences.Editor {
        return mmkv.edit()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * These are fixed MMKV keys. User name, password and channel are stored under them as plain
     * strings.
     */
    companion object {
        const val kLoginResp = "com.api.common.login.resp"
        const val kAppConfigResp = "com.api.common.appconfig.resp"
        const val kUserName = "com.api.common.userName"
        const val kPassword = "com.api.common.password"
        const val kChannel = "com.api.common.channel"
    }
}
