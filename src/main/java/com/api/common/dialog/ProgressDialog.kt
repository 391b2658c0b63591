/*
 * Shows a progress spinner with a message in a dialog. show builds the dialog once, then on each
 * call sets the text and the outside-touch setting and shows the dialog if it is hidden.
 * cancelOnTouchOutside may be called before or after the first show.
 */
package com.api.common.dialog

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.categories.dp
import com.api.common.categories.materialDialog

/**
 * A spinner with a message over the activity; the dialog is built on the first show and reused.
 */
class ProgressDialog(private val activity: FragmentActivity) {
    private var dialog: MaterialDialog? = null
    private var message: TextView? = null
    /**
     * Remembered so that a choice made before the first show is applied when show builds the
     * dialog.
     */
    private var cancelOnTouchOutside = true

    fun show(text: String) {
        val shown = dialog ?: build().also { dialog = it }
        message?.text = text
        shown.cancelOnTouchOutside(cancelOnTouchOutside)
        // Calling show while the dialog is visible only updates the text.
        if (!shown.isShowing) {
            shown.show()
        }
    }

    fun dismiss() {
        // Before the first show there is no dialog, so this does nothing.
        dialog?.dismiss()
    }

    /**
     * Whether a touch outside closes the dialog; applies to the shown dialog too.
     */
    fun cancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
        dialog?.cancelOnTouchOutside(cancel)
    }

    private fun build(): MaterialDialog {
        val padding = 20.dp(activity)
        val text = TextView(activity).apply { setPadding(padding, 0, 0, 0) }
        // Kept so later show calls can change the text of the built dialog.
        message = text
        val content = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(activity))
            addView(text)
        }
        return activity.materialDialog().apply {
            cornerRadius(10F)
            customView(view = content)
            // Ties the dialog to the activity's lifecycle.
            lifecycleOwner(activity)
        }
    }
}
