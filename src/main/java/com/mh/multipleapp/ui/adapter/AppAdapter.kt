/*
 * Binds a mixed list of app entries into one row layout, setting each row's label and loading its
 * icon through Glide. All three item types inflate item_app, so convert alone tells them apart by
 * runtime class. Clone entries favour their fake name and icon, and rows without image data fall
 * back to a font-icon drawable.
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

class AppAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, ItemAppHolder>() {
    init {
        addItemType(AppEntity.type, R.layout.item_app)
        addItemType(AddAppEntity.type, R.layout.item_app)
        addItemType(MultipleAppEntity.type, R.layout.item_app)
    }

    override fun convert(holder: ItemAppHolder, item: MultiItemEntity) {
        // Branches are tested in order and the first matching class wins; an item of any other
        // class is left unbound.
        when (item) {
            is AddAppEntity -> {
                holder.binding.name.text = "添加应用"
                // No rounding or size override is applied to the plus icon.
                Glide.with(context)
                    .load(context.fontIcon(Phosphor.Icon2.pho_plus_circle).apply {
                        this.sizeDp = 60
                        this.colorRes = R.color.color_grey_500
                    })
                    .into(holder.binding.icon)
            }
            is AppEntity -> {
                holder.binding.name.text = item.name
                // Radius 10 on a 60 by 60 target rounds each corner by a sixth of the edge.
                val options = RequestOptions
                    .bitmapTransform(RoundedCorners(10.dp(context)))
                    .override(60.dp(context), 60.dp(context))
                // The fallback after ?: runs only when iconData is null, because into always
                // returns a target.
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
                // Only null triggers the fallback: an empty fakeName still replaces the real name.
                holder.binding.name.text = item.fakeName ?: item.name
                val options = RequestOptions
                    .bitmapTransform(RoundedCorners(25.dp(context)))
                    .override(100.dp(context), 100.dp(context))
                // Source precedence is fakeIconData, then iconData, then the logo; with
                // fakeIconData null and iconData set, the middle branch loads iconData.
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

    override fun onViewRecycled(holder: ItemAppHolder) {
        super.onViewRecycled(holder)
        // Here context is the ImageView's own; clearing cancels a pending load so it cannot land
        // after reuse, and the null drawable stops the old icon showing before the next convert.
        holder.binding.icon.run {
            Glide.with(context).clear(this)
            this.setImageDrawable(null)
        }
    }
}
