/*
 * Opens each screen the way its callers do and checks what it shows and starts. The screens are
 * the main tabs and the splash ad on foregrounding, the personal centre with help and the
 * agreement links, about, the web page with its JS object, the splash timer, and the account and
 * info screens. Started activities are read from the shadow activity's queue. Timed behaviour runs
 * on Robolectric's main looper clock through idle.
 */
package com.mh.multipleapp.screens

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.mh.multipleapp.R
import com.mh.multipleapp.support.dialog
import com.mh.multipleapp.ui.activity.AboutUsActivity
import com.mh.multipleapp.ui.activity.AppDeviceActivity
import com.mh.multipleapp.ui.activity.LocationActivity
import com.mh.multipleapp.ui.activity.LoginActivity
import com.mh.multipleapp.ui.activity.MainActivity
import com.mh.multipleapp.ui.activity.MineActivity
import com.mh.multipleapp.ui.activity.RegisterActivity
import com.mh.multipleapp.ui.activity.ShowGGActivity
import com.mh.multipleapp.ui.activity.WebActivity
import com.mh.multipleapp.ui.app.App
import com.mh.multipleapp.ui.fragment.MineFragment
import com.mh.multipleapp.ui.fragment.MultipleFragment
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.obsarex.xbqcore.utils.CacheUtils
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's screens as their callers start them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * By default the intent targets the screen's own class from App.ref; WebActivity passes its
     * own intent carrying a title and a URL.
     */
    private fun <T : Activity> open(clazz: Class<T>, intent: Intent = Intent(App.ref, clazz)) =
        Robolectric.buildActivity(clazz, intent).setup()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Reading nextStartedActivity removes it from the queue, so each call gives the next start, or
     * null when none is left.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun mainTabsSwitchFragmentsAndTitleAndTheSplashAdShowsOnComingBack() {
        val controller = open(MainActivity::class.java)
        val main = controller.get()
        // the app came to the foreground on a screen that enables the splash ad
        assertEquals(ShowGGActivity::class.java.name, started(main))
        assertEquals("分身", main.title)
        assertTrue(main.multipleFragment.isVisible && main.mineFragment.isHidden)

        // Child 0 of the bottom bar is the clones tab and child 1 is "更多"; each switch shows one
        // fragment, hides the other and sets the title.
        main.binding.bottomBar.getChildAt(1).performClick()
        // idle(0) runs the posted fragment transaction without moving the clock.
        idle(0)
        assertEquals("更多", main.title)
        assertTrue(main.mineFragment.isVisible && main.multipleFragment.isHidden)
        main.binding.bottomBar.getChildAt(0).performClick()
        idle(0)
        assertEquals("分身", main.title)
        assertTrue(main.multipleFragment.isVisible && main.mineFragment.isHidden)

        // The toolbar's mine item opens the personal centre
        assertTrue(shadowOf(main).clickMenuItem(R.id.mine))
        assertEquals(MineActivity::class.java.name, started(main))

        // Stopping starts nothing. Restarting then counts as coming back to the foreground and
        // starts the splash again.
        controller.pause().stop()
        assertNull(started(main))
        controller.restart().start()
        assertEquals(ShowGGActivity::class.java.name, started(main))

        // recreated (rotation), it gets its two fragments back and adds none
        val again = controller.resume().recreate().get()
        // Exactly these two fragments in this order means the recreated activity reuses the
        // restored ones instead of adding new ones.
        assertEquals(listOf(MultipleFragment::class.java, MineFragment::class.java), again.supportFragmentManager.fragments.map { it.javaClass })
        assertTrue(again.multipleFragment.isVisible && again.mineFragment.isHidden)
    }

    @Test
    fun mineShowsTheUserAndContactAndOpensHelpAndTheAgreements() {
        // The login data carries only a user id, so the ID line shows 10042 while the name still
        // reads "未登录".
        CacheUtils.setLoginData(LoginVO(10042, "u", emptyMap()))
        val controller = open(MineActivity::class.java)
        val mine = controller.get()
        assertEquals("个人中心", mine.title)
        val binding = mine.mineFragment.binding
        assertEquals("未登录", binding.tvName.text)
        assertEquals("ID:10042", binding.tvUid.text)
        assertEquals("客服QQ:123456789", binding.tvEmail.text)
        assertEquals("V1.0.0", binding.tvAppVersion.text)
        assertNotNull(binding.ivHelp.drawable)

        // the help dialog Hilt hands the fragment shows on this activity
        binding.llHelp.performClick()
        val help = dialog()
        assertTrue(help.isShowing)
        assertEquals("使用帮助", help.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text)
        // The help list has seven entries.
        assertEquals(7, help.getRecyclerView().adapter?.itemCount)

        binding.llXieyi.performClick()
        // Each agreement row starts WebActivity with its title and the matching URL from App.ref.
        var web = shadowOf(mine).nextStartedActivity
        assertEquals("用户协议", web.getStringExtra(WebActivity.EXTRA_TITLE))
        assertEquals(App.ref.protocolUrl(), web.getStringExtra(WebActivity.EXTRA_URL))
        binding.llYinsi.performClick()
        web = shadowOf(mine).nextStartedActivity
        assertEquals("隐私政策", web.getStringExtra(WebActivity.EXTRA_TITLE))
        assertEquals(App.ref.privateUrl(), web.getStringExtra(WebActivity.EXTRA_URL))

        // recreated, it gets its fragment back and adds no second one
        assertEquals(listOf(MineFragment::class.java), controller.recreate().get().supportFragmentManager.fragments.map { it.javaClass })
    }

    @Test
    fun aboutShowsTheAppAndCopiesTheMailAddress() {
        val about = open(AboutUsActivity::class.java).get()
        assertEquals(about.getString(R.string.app_name), about.binding.tvAppName.text.toString())
        assertEquals("v1.0.0", about.binding.tvAppVersion.text.toString())
        about.binding.llEmail.performClick()
        val clip = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A click copies the mail address to the clipboard as the first clip item, and the toast
        // repeats it.
        assertEquals("support@mail.example", clip.primaryClip?.getItemAt(0)?.text)
        assertEquals("邮箱 support@mail.example 已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webLoadsItsPageWithTitleAndTheAndroidJsObject() {
        val intent = Intent(App.ref, WebActivity::class.java)
            .putExtra(WebActivity.EXTRA_TITLE, "用户协议").putExtra(WebActivity.EXTRA_URL, App.ref.protocolUrl())
        val web = open(WebActivity::class.java, intent).get()
        assertEquals("用户协议", web.title)
        val view = shadowOf(web.binding.web)
        assertEquals(App.ref.protocolUrl(), view.lastLoadedUrl)
        // The object registered as "android" is the activity itself, which supplies the app and
        // company names to the page.
        val js = view.getJavascriptInterface("android") as WebActivity
        assertEquals(web.getString(R.string.app_name), js.appName())
        assertEquals("本公司", js.companyName())
    }

    @Test
    fun splashAdScreenIgnoresBackAndClosesAfterTwoSeconds() {
        val gg = open(ShowGGActivity::class.java).get()
        assertEquals(gg.getString(R.string.app_name), text(gg, R.id.tv_appname))
        assertEquals("V1.0.0", text(gg, R.id.tv_appversion))
        assertNotNull(gg.binding.ivIcon.drawable)
        // The back press is ignored: at 1.9 s the screen is still open and by 2.1 s it is
        // finishing, which pins the timer near two seconds.
        gg.onBackPressed()
        idle(1900)
        assertFalse(gg.isFinishing)
        idle(200)
        assertTrue(gg.isFinishing)
    }

    @Test
    fun accountAndInfoScreensOpen() {
        val titles = mapOf(
            LoginActivity::class.java to "登录", LocationActivity::class.java to "定位信息",
            AppDeviceActivity::class.java to "设备信息", RegisterActivity::class.java to null
        )
        for ((clazz, title) in titles) {
            val screen = open(clazz).get()
            assertFalse(screen.isFinishing)
            if (title != null) assertEquals(title, screen.title)
        }
    }
}
