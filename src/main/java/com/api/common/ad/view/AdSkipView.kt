/*
 * Builds the splash skip control in code and updates its countdown text.
 */
package com.api.common.ad.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.ifmvo.togetherad.core.custom.BaseSplashSkipView

/**
 * Round "跳过 N" label used as the splash's skip control when SplashView asks for a custom one.
 */
class AdSkipView : BaseSplashSkipView() {
    /**
     * Kept so handleTime can change the text; before onCreateSkipView it is null and updates are
     * dropped.
     */
    private var label: TextView? = null

    override fun onCreateSkipView(context: Context): View {
        val density = context.resources.displayMetrics.density
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.textSize = 13f
        // Padding is 8dp vertically and 16dp horizontally, in pixels: at density 2 that is 16px
        // and 32px.
        val pad = (8 * density).toInt()
        view.setPadding(pad * 2, pad, pad * 2, pad)
        view.background = GradientDrawable().apply {
            cornerRadius = 16 * density
            setColor(0x66000000)
        }
        view.text = "跳过"
        label = view
        return view
    }

    override fun handleTime(second: Int) {
        // A count of zero or less shows the bare label.
        label?.text = if (second > 0) "跳过 $second" else "跳过"
    }
}
