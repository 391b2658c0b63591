// Replaces the SmoothBottomBar library's view: one tab per android:entries label; a tap selects it and tells the listener.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class SmoothBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: ((Int) -> Unit)? = null

    /** Index of the selected tab, 0 at start. */
    var selectedIndex = 0
        private set

    init {
        orientation = HORIZONTAL
        // Labels come only from android:entries and each tab is a plain text view, whereas the
        // library takes its items from a menu resource given by app:menu and draws them itself,
        // icons included.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries), defStyleAttr, 0)
        val labels = a.getTextArray(0) ?: emptyArray()
        a.recycle()
        val pad = (8 * resources.displayMetrics.density).toInt()
        labels.forEachIndexed { index, label ->
            val tab = TextView(context)
            tab.text = label
            tab.gravity = Gravity.CENTER
            tab.setPadding(pad, pad, pad, pad)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tab.setOnClickListener { select(index, true) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0, false)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /** Marks tab [index] selected (bold, coloured, on a tinted ground); [notify] calls the listener. */
    fun select(index: Int, notify: Boolean) {
        if (index !in 0 until childCount) return
        selectedIndex = index
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as TextView
            val on = i == index
            tab.isSelected = on
            tab.setTypeface(null, if (on) Typeface.BOLD else Typeface.NORMAL)
            tab.setTextColor(if (on) ACTIVE else INACTIVE)
            tab.setBackgroundColor(if (on) ACTIVE_GROUND else Color.TRANSPARENT)
        }
        if (notify) listener?.invoke(index)
    }

    private companion object {
        const val ACTIVE = 0xFF1E88E5.toInt()
        const val INACTIVE = 0xFF757575.toInt()
        const val ACTIVE_GROUND = 0x221E88E5
    }
}
