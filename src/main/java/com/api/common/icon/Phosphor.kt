package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The Phosphor icons the app draws, each a distinct glyph of the bundled font (res/font/phosphor,
 * a copy of DejaVu Sans Mono).
 */
object Phosphor : ITypeface {

    override val fontRes: Int
        get() = R.font.phosphor

    override val characters: Map<String, Char> by lazy {
        (Icon.values().asList() + Icon2.values().asList()).associate { it.name to it.character }
    }

    override val mappingPrefix: String
        get() = "pho"

    override val fontName: String
        get() = "Phosphor"

    override val version: String
        get() = "2.37"

    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toList()

    override val author: String
        get() = "DejaVu fonts team"

    override val url: String
        get() = "https://dejavu-fonts.github.io/"

    override val description: String
        get() = "Phosphor icon names mapped to DejaVu Sans Mono symbols"

    override val license: String
        get() = "Bitstream Vera Fonts Copyright, DejaVu changes are in public domain"

    override val licenseUrl: String
        get() = "https://dejavu-fonts.github.io/License.html"

    override fun getIcon(key: String): IIcon =
        Icon.values().firstOrNull { it.name == key } ?: Icon2.valueOf(key)

    enum class Icon(override val character: Char) : IIcon {
        pho_android_logo('\u2689'),
        pho_aperture('\u25ce'),
        pho_arrow_counter_clockwise('\u21ba'),
        pho_at('\u0040'),
        pho_chat_centered_dots('\u22ef'),
        pho_circles_four('\u2237'),
        pho_copy('\u2750');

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

        override val typeface: ITypeface by lazy { Phosphor }
    }
}
