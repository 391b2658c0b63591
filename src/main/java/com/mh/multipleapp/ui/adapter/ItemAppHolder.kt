/*
 * Row holder giving AppAdapter typed access to the ItemAppBinding name and icon views.
 */
package com.mh.multipleapp.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.multipleapp.databinding.ItemAppBinding

class ItemAppHolder(view: View) : ViewBindingHolder<ItemAppBinding>(view)
