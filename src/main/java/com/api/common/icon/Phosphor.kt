/*
 * Registers Phosphor icon names as an Iconics typeface, drawing each from a glyph of the bundled
 * font.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The Phosphor icons the app draws, each a distinct glyph of the bundled font (res/font/phosphor,
 * a copy of DejaVu Sans Mono).
 */
object Phosphor : DejaVuIconFont(R.font.phosphor, "pho", "Phosphor", { Icon.values().asList() + Icon2.values().asList() }) {

    // The icons are split over two enums; both lists are joined for the typeface, so lookups by
    // name cover either.
    enum class Icon(override val character: Char) : IIcon {
        pho_android_logo('\u2689'),
        pho_aperture('\u25ce'),
        pho_arrow_counter_clockwise('\u21ba'),
        pho_at('\u0040'),
        pho_chat_centered_dots('\u22ef'),
        pho_circles_four('\u2237'),
        pho_copy('\u2750');

        /**
         * Lazy, so an icon does not reach Phosphor until its typeface is asked for.
         */
        override val typeface: ITypeface by lazy { Phosphor }
    }

    enum class Icon2(override val character: Char) : IIcon {
        pho_info('\u0069'),
        pho_list('\u2261'),
        pho_lock('\u25a3'),
        pho_map_pin('\u25c9'),
        pho_plus_circle('\u2295'),
        pho_question('\u003f'),
        pho_share_network('\u260d'),
        pho_shield_check('\u2611'),
        pho_trash('\u232b'),
        pho_user_circle('\u263a'),
        pho_user_circle_plus('\u263b'),
        pho_warning('\u26a0');

        /**
         * The same lazy reference as in Icon.
         */
        override val typeface: ITypeface by lazy { Phosphor }
    }
}
