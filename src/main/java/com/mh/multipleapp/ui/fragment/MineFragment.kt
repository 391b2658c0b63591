/*
 * Fills the profile screen's views through its binding. It shows a not-logged-in name and the
 * cached user ID, and draws each row's icon as a 24 dp font glyph in its own color. Row clicks
 * open the injected help dialog or WebActivity pages, and the contact and version text come from
 * App.ref and PublicUtils.
 */
package com.mh.multipleapp.ui.fragment

import android.os.Bundle
import com.api.common.categories.fontIcon
import com.api.common.icon.Phosphor
import com.obsarex.xbqcore.utils.CacheUtils
import com.obsarex.xbqcore.utils.PublicUtils
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.FragmentMineBinding
import com.mh.multipleapp.ui.activity.WebActivity
import com.mh.multipleapp.ui.app.App
import com.mh.multipleapp.ui.dialog.HelpDialog
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    @Inject
    lateinit var helpDialog: HelpDialog


    /**
     * Sets the views in one pass: text, then icons, then click listeners, then footer text, and
     * returns true to the base class.
     */
    override fun initView(binding: FragmentMineBinding, savedInstanceState: Bundle?): Boolean {
        // The name stays fixed at the not-logged-in label; only the ID below comes from cached
        // login data.
        binding.tvName.text = "未登录"
        // The ID is read once from CacheUtils during setup, and nothing here refreshes it later.
        binding.tvUid.text = "ID:${CacheUtils.getLoginData().userId}" ?: "网络错误"

        // Each icon is built the same way, a Phosphor glyph from fontIcon at 24 dp with a color
        // resource, so a size change means editing every block.
        binding.apply {
            ivUserIcon.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_user_circle).apply {
                sizeDp = 24
                colorRes = R.color.color_light_blue_500
            })
            ivFenxiang.setImageDrawable(
                fontIcon(
                    requireContext(),
                    Phosphor.Icon2.pho_share_network
                ).apply {
                    sizeDp = 24
                    colorRes = R.color.color_blue_500
                })
            ivDingwei.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_map_pin).apply {
                sizeDp = 24
                colorRes = R.color.color_red_500
            })
            ivHoutai.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon.pho_chat_centered_dots).apply {
                sizeDp = 24
                colorRes = R.color.color_green_500
            })
            ivQuanxian.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_shield_check).apply {
                sizeDp = 24
                colorRes = R.color.color_teal_500
            })
            ivBeifen.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon.pho_copy).apply {
                sizeDp = 24
                colorRes = R.color.color_orange_500
            })
            ivXieyi.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_list).apply {
                sizeDp = 24
                colorRes = R.color.color_orange_500
            })
            ivYinsi.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_lock).apply {
                sizeDp = 24
                colorRes = R.color.color_cyan_500
            })
            ivGuanyu.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_info).apply {
                sizeDp = 24
                colorRes = R.color.color_grey_500
            })
            ivHelp.setImageDrawable(fontIcon(requireContext(), Phosphor.Icon2.pho_question).apply {
                sizeDp = 24
                colorRes = R.color.color_amber_500
            })
        }

        binding.llHoutai.setOnClickListener {
        }
        binding.llQuanxian.setOnClickListener {

        }
        binding.llHelp.setOnClickListener {
            helpDialog.show()
        }
        // Both legal pages open WebActivity with a fixed title and a URL from App.ref: the
        // agreement here, the privacy policy below.
        binding.llXieyi.setOnClickListener {
            WebActivity.startActivity(requireContext(), "用户协议", App.ref.protocolUrl())
        }
        binding.llYinsi.setOnClickListener {
            WebActivity.startActivity(requireContext(), "隐私政策", App.ref.privateUrl())
        }
        // Contact and version get fixed labels in front, so a version name of 1.2 shows as V1.2.
        binding.tvEmail.text = "客服${App.ref.contact}"
        binding.tvAppVersion.text = "V${PublicUtils.getAppVersionName()}"

        return true
    }

    override fun loadData() {

    }
}
