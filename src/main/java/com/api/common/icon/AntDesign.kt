package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The Ant Design icons the app draws, each a distinct glyph of the bundled font
 * (res/font/antdesign, a copy of DejaVu Sans Mono).
 */
object AntDesign : ITypeface {

    override val fontRes: Int
        get() = R.font.antdesign

    override val characters: Map<String, Char> by lazy {
        Icon.values().associate { it.name to it.character }
    }

    override val mappingPrefix: String
        get() = "ant"

    override val fontName: String
        get() = "AntDesign"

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
        get() = "Ant Design icon names mapped to DejaVu Sans Mono symbols"

    override val license: String
        get() = "Bitstream Vera Fonts Copyright, DejaVu changes are in public domain"

    override val licenseUrl: String
        get() = "https://dejavu-fonts.github.io/License.html"

    override fun getIcon(key: String): IIcon = Icon.valueOf(key)

    enum class Icon(override val character: Char) : IIcon {
        ant_clear_outline('\u2327'),
        ant_setting_outline('\u2699'),
        ant_tool_outline('\u2692');

        override val typeface: ITypeface by lazy { AntDesign }
    }
}
