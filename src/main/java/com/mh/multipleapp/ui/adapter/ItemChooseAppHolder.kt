/*
 * Row holder giving ChooseAppAdapter typed access to the ItemChooseAppBinding name and icon views.
 */
package com.mh.multipleapp.ui.adapter

import android.view.View
import com.api.common.ui.ViewBindingHolder
import com.mh.multipleapp.databinding.ItemChooseAppBinding

class ItemChooseAppHolder(view: View) : ViewBindingHolder<ItemChooseAppBinding>(view)
