/*
 * Checks the application's injected common cache under Robolectric: typed values with defaults,
 * byte arrays, parcelables, tokens and credentials stored together in one cache, and the channel
 * lookup's fallback order. Both tests share the same application instance, so values written in
 * one are read back through the same cache object.
 */
package com.api.common

import android.graphics.Point
import org.robolectric.RuntimeEnvironment
import com.api.common.cache.CommonCacheImpl
import com.mh.multipleapp.ui.app.App
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonCacheTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** The app's injected cache keeps each kind of value. */
    @Test
    fun keepsValues() {
        val cache = app.commonCache
        cache["n"] = 42
        cache["s"] = "text"
        assertEquals(42, cache["n", 0])
        assertEquals("text", cache.get<String>("s"))
        // A missing key returns the supplied default, not null.
        assertEquals("none", cache["missing", "none"])
        cache.remove("s")
        assertNull(cache.get<String>("s"))

        cache.setByteArray("b", byteArrayOf(1, 2))
        assertArrayEquals(byteArrayOf(1, 2), cache.getByteArray("b"))
        // Storing null for a byte array removes the value, so the next read is null.
        cache.setByteArray("b", null)
        assertNull(cache.getByteArray("b"))

        cache.setParcelable("p", Point(3, 4))
        assertEquals(Point(3, 4), cache.getParcelable("p", Point::class.java))

        // Before any token is set, the access token reads as an empty string.
        assertEquals("", cache.getAccessToken())
        cache.setAccessToken("a1")
        cache.setRefreshToken("r1")
        assertEquals("a1", cache.getAccessToken())
        // The stored refresh token wins over the default "x" argument.
        assertEquals("r1", cache.getRefreshToken("x"))

        cache.saveUserNamePassword("user", "pw")
        assertEquals("user", cache.getUserName())
        assertEquals("pw", cache.getPassword())
    }

    /** Channel: the cached one, else meta-data UMENG_CHANNEL, else "huawei". */
    @Test
    fun channel() {
        val cache = app.commonCache
        cache.setChannel("oppo")
        assertEquals("oppo", cache.getChannel())
        // Removing the kChannel key clears the cached channel, so the next lookup falls through to
        // the manifest meta-data.
        cache.remove(CommonCacheImpl.kChannel)
        // The package's meta-data bundle is edited in place, so getChannel sees each change
        // without reinstalling the app.
        val meta = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
        meta.putString("UMENG_CHANNEL", "xiaomi")
        assertEquals("xiaomi", cache.getChannel())
        meta.remove("UMENG_CHANNEL")
        // With neither a cached value nor meta-data present, the hard-coded default channel is
        // returned.
        assertEquals("huawei", cache.getChannel())
    }
}
