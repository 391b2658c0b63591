/*
 * Base for the app's icon fonts. A subclass passes the font resource, the name prefix and a
 * function listing its icons, and the lookups Iconics uses are derived from that list.
 */
package com.api.common.icon

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * An icon typeface whose font file is a copy of DejaVu Sans Mono: each named icon is one of its
 * symbols, given by [iconList].
 */
abstract class DejaVuIconFont(
    override val fontRes: Int,
    override val mappingPrefix: String,
    override val fontName: String,
    private val iconList: () -> List<IIcon>
) : ITypeface {

    /**
     * Built on first use; if two icons shared a name, the later one would win.
     */
    override val characters: Map<String, Char> by lazy {
        iconList().associate { it.name to it.character }
    }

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
        get() = "$fontName icon names mapped to DejaVu Sans Mono symbols"

    override val license: String
        get() = "Bitstream Vera Fonts Copyright, DejaVu changes are in public domain"

    override val licenseUrl: String
        get() = "https://dejavu-fonts.github.io/License.html"

    /**
     * Scans a fresh icon list on each call and throws NoSuchElementException for an unknown key.
     */
    override fun getIcon(key: String): IIcon = iconList().first { it.name == key }
}
