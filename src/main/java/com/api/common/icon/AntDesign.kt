/*
 * Registers Ant Design icon names as an Iconics typeface.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * The Ant Design icons the app draws, each a distinct glyph of the bundled font
 * (res/font/antdesign, a copy of DejaVu Sans Mono).
 */
object AntDesign : DejaVuIconFont(R.font.antdesign, "ant", "AntDesign", { Icon.values().asList() }) {

    // The enum name is the key that DejaVuIconFont looks icons up by; character is the glyph
    // drawn.
    enum class Icon(override val character: Char) : IIcon {
        ant_clear_outline('\u2327'),
        ant_setting_outline('\u2699'),
        ant_tool_outline('\u2692');

        /**
         * Lazy, so an icon does not reach AntDesign until its typeface is asked for.
         */
        override val typeface: ITypeface by lazy { AntDesign }
    }
}
