/*
 * Shows an about screen with the app icon, name, version and a support email address. Tapping the
 * email row copies the address to the clipboard and shows a toast. initView fills the bound views,
 * then returns whatever the base class's initView returns. The companion startActivity launches
 * the screen from any Context.
 */
package com.mh.multipleapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.api.common.categories.copyContentToClipboard
import com.api.common.categories.dp
import com.api.common.categories.fontIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.showWhiteBack
import com.api.common.categories.toast
import com.api.common.icon.Phosphor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.ActivityAboutUsBinding
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutUsActivity: Hilt_AboutUsActivity<ActivityAboutUsBinding>() {

    override fun initView(binding: ActivityAboutUsBinding, savedInstanceState: Bundle?): Boolean {
        showWhiteBack()
        setTitle("关于我们")
        // Rounds the icon with 20dp corners and asks Glide for a 90dp square image, with both
        // sizes converted to pixels for this context.
        val options = RequestOptions.bitmapTransform(RoundedCorners(20.dp(context)))
            .override(90.dp(context), 90.dp(context))
        Glide.with(context).load(R.drawable.icon).apply(options).into(binding.ivIcon)
        binding.ivEmail.setImageDrawable(
            fontIcon(Phosphor.Icon.pho_at).apply {
                sizeDp = 24
                colorRes = R.color.color_blue_500
            }
        )
        binding.tvAppName.setText(getAppName())
        // The version name gets a "v" prefix, so "1.2" is shown as "v1.2".
        binding.tvAppVersion.setText("v${getVersionName()}")
        binding.tvEmail.setText("客服邮箱: support@mail.example")
        binding.llEmail.setOnClickListener {
            copyContentToClipboard("support@mail.example")
            toast("邮箱 support@mail.example 已复制")
        }
        return super.initView(binding, savedInstanceState)
    }

    override fun loadData() {
        super.loadData()
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a non-Activity Context
            // such as the Application would fail.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
