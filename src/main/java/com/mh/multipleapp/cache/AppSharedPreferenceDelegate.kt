/*
 * Backs a Kotlin property with a SharedPreferences entry keyed by the property's name. Reads go
 * through findData with the constructor default, and writes go through putData and are saved with
 * apply(), so the disk write runs asynchronously. The runtime type of the default picks the typed
 * getter, so only Int, Long, Float, String and Boolean delegates work.
 */
package com.mh.multipleapp.cache

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *  用sharedPreferences来实现KV数据缓存。
 */
open class AppSharedPreferenceDelegate<Data>(
    context: Context,
    private val default: Data,
    spName: String? = null
) : ReadWriteProperty<Any, Data> {

    /**
     * Lazy, so the preferences file is opened on the first get or set rather than at construction;
     * a null or empty spName falls back to one shared default file name.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        val name = if (TextUtils.isEmpty(spName)) "AppSharedPreferenceDelegate" else spName
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Data =
        findData(property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Data) =
        putData(property.name, value)

    /**
     * 根据Key查找缓存，找不到则返回默认值
     *
     * 仅支持基本数据类型和String，其他类型抛出异常
     */
    protected fun findData(key: String, o: Data): Data {
        return mSharedPreferences.run {
            // The branch is chosen by the default's type, not by what is stored, so a key written
            // with another type can fail on read.
            val res = when (o) {
                is Int -> getInt(key, o)
                is Long -> getLong(key, o)
                is Float -> getFloat(key, o)
                is String -> getString(key, o)!!
                is Boolean -> getBoolean(key, o)
                else -> throw IllegalArgumentException("This type $o can not be saved into sharedPreferences")
            }
            return res as? Data? ?: o
        }
    }

    /**
     * 根据Key存储缓存
     * @param key key
     * @param value 需存储的数据，like [value] is String then [key]-[value]
     */
    protected fun putData(key: String, value: Data?) {
        mSharedPreferences.edit().run {
            when (value) {
                // A null value deletes the key, so the next read returns the default again.
                null -> remove(key)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("This type $default can not be saved into Preferences")
            }
        }.apply()
    }
}
