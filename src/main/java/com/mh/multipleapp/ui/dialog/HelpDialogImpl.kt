/*
 * Shows a bottom-sheet dialog on the given activity each time show is called. It has a title, a
 * fixed list of help entries about creating and repairing app copies, and a confirm button.
 */
package com.mh.multipleapp.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.list.listItems
import com.api.common.categories.showMaterialDialogBottomSheet

class HelpDialogImpl(val activity: AppCompatActivity) : HelpDialog {

    override fun show() {

        val list = mutableListOf(
                "进入软件需要在首页点击添加按钮进行软件分身操作，" +
                        "分身操作完毕后分身软件可以正常使用",
                "WX登录超时, 删除WX分身, 重新登录.",
                "如何升级修复分身? 答: 点击需要修复的分身图标," +
                        " 选择升级修复.",
                "每个分身都要修复吗? 答: 修复一次就好.",
                "更新后闪退? 答: 多重复几次.",
                "我能在分身里面注册WX号吗? 答: 不建议在分身里面注册微信号.",
                "WX提示频繁更换手机需要验证? 答: 请勿频繁删除创建分身," +
                        " 并用那个账号登录, 会造成多个设备登录, 需要验证WX好友解除风险."
        )

        activity.showMaterialDialogBottomSheet {
            title(text = "使用帮助")
            // The item callback ignores all its arguments, so tapping a help entry has no effect.
            listItems(items = list) { _, _, _ -> }
            positiveButton(text = "知道了")
        }
    }
}
