/*
 * Checks the clone list on the main screen, in two phases. First, with nothing cloned, the empty
 * view shows. Then device apps are cloned into the engine for users 0 and 1, and a freshly built
 * MainActivity lists the clones sorted by label. Each clone's name comes from the cache, or is
 * made from its label plus userId+1. The test polls the fragment's adapter with idleUntil because
 * the list only fills after the looper has run.
 */
package com.mh.multipleapp.clones

import android.view.View
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.ui.activity.MainActivity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mh.multipleapp.ui.fragment.MultipleFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import top.niunaijun.blackbox.BlackBoxCore

@RunWith(RobolectricTestRunner::class)
class CloneListTest {

    /** The virtual space's clones, sorted by label, named by cache or label + (userId+1); empty state. */
    @Test
    fun listsClonesOrEmptyState() {
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get().multipleFragment
        assertTrue(idleUntil { empty.binding.llEmpty.visibility == View.VISIBLE })

        // The labels run opposite to the package names ("com.example.a" is labelled Zeta), so the
        // expected order proves the sort uses the label, not the package.
        installDeviceApp("com.example.a", "Zeta")
        installDeviceApp("com.example.z", "Alpha")
        val zeta = File(app.packageManager.getApplicationInfo("com.example.a", 0).sourceDir)
        // Installing the same apk for users 0 and 1 gives two clones of one package.
        BlackBoxCore.get().installPackageAsUser(zeta, 0)
        BlackBoxCore.get().installPackageAsUser(zeta, 1)
        BlackBoxCore.get().installPackageAsUser(File(app.packageManager.getApplicationInfo("com.example.z", 0).sourceDir), 0)
        // This cached name applies only to the user 1 clone; the user 0 clone of the same package
        // still gets the derived "Zeta1".
        app.commonCache.set(CacheKV.appNameKey("com.example.a", 1), "Work")

        val fragment: MultipleFragment = Robolectric.buildActivity(MainActivity::class.java).setup().get().multipleFragment
        assertTrue(idleUntil { fragment.appAdapter.data.size == 3 })
        val names = fragment.appAdapter.data.map { (it as MultipleAppEntity).fakeName }
        // Alpha (user 0) gives "Alpha1". The two Zeta clones follow by user: user 0 gives "Zeta1",
        // and user 1 shows its cached "Work".
        assertEquals(listOf("Alpha1", "Zeta1", "Work"), names)
        assertEquals(View.GONE, fragment.binding.llEmpty.visibility)
        // The derived name is written back under the clone's name key, so the list itself fills
        // the name cache.
        assertEquals("Alpha1", app.commonCache.get<String>(CacheKV.appNameKey("com.example.z", 0)))
    }
}
