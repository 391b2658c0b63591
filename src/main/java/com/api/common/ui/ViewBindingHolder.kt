/*
 * Binds a holder's item view through the binding class's static bind method, found by reflection.
 */
package com.api.common.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingClazz
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A holder whose [binding] is the VB type argument bound to its item view.
 */
open class ViewBindingHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        // invoke receives null because bind is static; lazy caches the result after the first
        // access.
        viewBindingClazz<VB>().getMethod("bind", View::class.java).invoke(null, itemView) as VB
    }
}
