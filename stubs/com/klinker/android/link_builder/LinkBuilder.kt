// Replaces the link builder library's applyLinks: colours every occurrence of each link's phrase and makes it clickable.
package com.klinker.android.link_builder

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

fun TextView.applyLinks(links: List<Link>) {
    val spannable = SpannableString(text)
    val plain = spannable.toString()
    for (link in links) {
        if (link.text.isEmpty()) continue
        var start = plain.indexOf(link.text)
        while (start >= 0) {
            val end = start + link.text.length
            spannable.setSpan(LinkSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (link.textColor != 0) {
                spannable.setSpan(ForegroundColorSpan(link.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = plain.indexOf(link.text, end)
        }
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

private class LinkSpan(val link: Link) : ClickableSpan() {
    override fun onClick(widget: View) {
        link.clickListener?.onClick(link.text)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (link.textColor != 0) ds.color = link.textColor
    }
}
