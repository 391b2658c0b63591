/*
 * Fills a selection list with the same three kinds of app entry, drawing every row from
 * item_choose_app and its binding. convert picks the branch by runtime class, sets the label, and
 * hands the icon to Glide with per-type rounding and size; a clone entry prefers its fake name and
 * fake icon. When no image data exists the row shows a green font-icon logo, and onViewRecycled
 * clears the load and image before the row is reused.
 */
package com.mh.multipleapp.ui.adapter

import com.api.common.categories.dp
import com.api.common.categories.fontIcon
import com.api.common.icon.Phosphor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mh.multipleapp.R
import com.mh.multipleapp.ui.entity.AddAppEntity
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

class ChooseAppAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, ItemChooseAppHolder>() {
    /**
     * Sharing one layout across all types means the rows differ only in what convert writes into
     * it.
     */
    init {
        addItemType(AppEntity.type, R.layout.item_choose_app)
        addItemType(AddAppEntity.type, R.layout.item_choose_app)
        addItemType(MultipleAppEntity.type, R.layout.item_choose_app)
    }

    override fun convert(holder: ItemChooseAppHolder, item: MultiItemEntity) {
        when (item) {
            is AddAppEntity -> {
                holder.binding.name.text = "添加应用"
                // into replaces any earlier request on this ImageView, so a reused row's previous
                // icon load is dropped.
                Glide.with(context)
                    .load(context.fontIcon(Phosphor.Icon2.pho_plus_circle).apply {
                        this.sizeDp = 60
                        this.colorRes = R.color.color_grey_500
                    })
                    .into(holder.binding.icon)
            }
            is AppEntity -> {
                holder.binding.name.text = item.name
                // Example: a 60 by 60 target with radius 10 gives corners one sixth of the edge;
                // MultipleAppEntity rows use 25 on 100.
                val options = RequestOptions
                    .bitmapTransform(RoundedCorners(10.dp(context)))
                    .override(60.dp(context), 60.dp(context))
                item.iconData?.run {
                    Glide.with(context)
                        .load(item.iconData)
                        .apply(options)
                        .into(holder.binding.icon)
                } ?: run {
                    Glide.with(context)
                        .load(context.fontIcon(Phosphor.Icon.pho_android_logo).apply {
                            this.sizeDp = 60
                            this.colorRes = R.color.color_green_500
                        })
                        .apply(options)
                        .into(holder.binding.icon)
                }
            }
            is MultipleAppEntity -> {
                // A non-null fakeName wins even when empty; only null reveals the real name.
                holder.binding.name.text = item.fakeName ?: item.name
                val options = RequestOptions
                    .bitmapTransform(RoundedCorners(25.dp(context)))
                    .override(100.dp(context), 100.dp(context))
                // Each ?: link fires only on a null icon field, since into never returns null.
                item.fakeIconData?.run {
                    Glide.with(context)
                        .load(item.fakeIconData)
                        .apply(options)
                        .into(holder.binding.icon)
                } ?: item.iconData?.run {
                    Glide.with(context)
                        .load(this)
                        .apply(options)
                        .into(holder.binding.icon)
                } ?: run {
                    Glide.with(context)
                        .load(context.fontIcon(Phosphor.Icon.pho_android_logo).apply {
                            this.sizeDp = 60
                            this.colorRes = R.color.color_green_500
                        })
                        .apply(options)
                        .into(holder.binding.icon)
                }
            }
        }
    }

    override fun onViewRecycled(holder: ItemChooseAppHolder) {
        super.onViewRecycled(holder)
        holder.binding.icon.run {
            // The view's context is used here; clearing stops a late load from reaching the reused
            // row, and clearing the drawable blanks it until convert runs again.
            Glide.with(context).clear(this)
            this.setImageDrawable(null)
        }
    }
}
