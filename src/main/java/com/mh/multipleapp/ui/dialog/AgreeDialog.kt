/*
 * Builds and shows a consent dialog as soon as AgreeDialog is constructed, using
 * DialogAgreeBinding's layout as its custom view. Taps on the two agreement phrases go to
 * protocolCallback or privateCallback. The agree and refuse buttons call okCallback or noCallback,
 * then dismiss the dialog themselves. Its lifecycle is the host activity's.
 */
package com.mh.multipleapp.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.showMaterialDialogNoAutoDismiss
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import com.mh.multipleapp.R
import com.mh.multipleapp.databinding.DialogAgreeBinding

class AgreeDialog(
    activity: FragmentActivity,
    val protocolCallback: () -> Unit,
    val privateCallback: () -> Unit,
    val okCallback: () -> Unit,
    val noCallback: () -> Unit
) : LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    /**
     * Declared above dialog, together with binding, so both are initialised before the builder
     * block and links() read them.
     */
    val activity: FragmentActivity = activity
    val binding: DialogAgreeBinding = DialogAgreeBinding.inflate(activity.layoutInflater)

    val dialog: MaterialDialog = activity.showMaterialDialogNoAutoDismiss {
        title(text = "温馨提示")
        binding.tvContent.text =
            "欢迎使用本应用！我们非常重视您的个人信息和隐私保护，按照最新监管要求和更好的保障您的个人权益。在使用本应用前，为了给您更好的提供服务, 请您仔细阅读" +
                    "\n用户协议" +
                    "\n隐私政策"
        // Links are matched against the text already set, so this must follow the assignment, and
        // each Link phrase must appear verbatim in it.
        binding.tvContent.applyLinks(links())
        customView(view = binding.root)
        positiveButton(text = "同意") {
            // The callback runs before the dialog is dismissed.
            okCallback.invoke()
            it.dismiss()
        }
        negativeButton(text = "拒绝") {
            noCallback.invoke()
            it.dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun links(): MutableList<Link> {
        val list = mutableListOf<Link>()
        val protocolLink = Link("用户协议")
        protocolLink.textColor = activity.resources.getColor(R.color.color_blue_500)
        protocolLink.setOnClickListener {
            protocolCallback.invoke()
        }
        list.add(protocolLink)

        val privateLink = Link("隐私政策")
        privateLink.textColor = activity.resources.getColor(R.color.color_blue_500)
        privateLink.setOnClickListener {
            privateCallback.invoke()
        }
        list.add(privateLink)

        return list
    }
}
