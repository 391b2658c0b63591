// Replaces the link builder library's Link: a phrase to colour and make clickable in a TextView.
package com.klinker.android.link_builder

class Link(val text: String) {
    /** 0 keeps the TextView's own link colour. */
    var textColor: Int = 0

    var clickListener: OnClickListener? = null
        private set

    fun setOnClickListener(listener: OnClickListener): Link {
        clickListener = listener
        return this
    }

    fun interface OnClickListener {
        fun onClick(clickedText: String)
    }
}
