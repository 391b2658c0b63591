package com.obsarex.xbqcore.ui.setting

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.mh.multipleapp.support.TestServers
import com.obsarex.xbqcore.R
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.RegisterUserDto
import com.obsarex.xbqcore.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    private fun about() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

    private fun AboutUsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Name, version and 客服QQ from the config of the login data the sign-in server returned. */
    @Test
    fun showsAppAndKefuOfSignedInUser() {
        assertEquals("客服QQ：暂无", about().text(R.id.tv_kefu)) // before sign-in: the layout's text
        val api = HttpUtils.getService(CommonApiService::class.java)
        TestServers().use {
            val login = api.registerLogin(RegisterUserDto("xbq-user", "pw"))
            assertTrue(login.success())
            CacheUtils.setLoginData(login.data)
            assertFalse(api.registerLogin(RegisterUserDto("xbq-user", "wrong")).success())
        }
        assertFalse(api.registerLogin(RegisterUserDto("xbq-user", "pw")).success()) // server down

        val about = about()
        assertEquals("多开分身", about.text(R.id.tv_app_name))
        assertEquals("1.0.0", about.text(R.id.tv_app_version))
        assertEquals("客服QQ：800012345", about.text(R.id.tv_kefu))
        assertEquals("关于我们", about.findViewById<Toolbar>(R.id.web_toolbar).title)
    }
}
