package com.solneto.xbqcore.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import com.obsarex.xbqcore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XbqFixedGridLayoutTest {
    /** 2 rows x 3 columns, spaces 4px/10px, padding 20 left/right and 8 top/bottom, children of the given sizes. */
    private fun grid(gravity: String, vararg sizes: Pair<Int, Int>): XbqFixedGridLayout {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.row_count, "2").addAttribute(R.attr.column_count, "3")
            .addAttribute(R.attr.item_gravity, gravity)
            .addAttribute(R.attr.row_space, "4px").addAttribute(R.attr.column_space, "10px").build()
        return XbqFixedGridLayout(RuntimeEnvironment.getApplication(), attrs).apply {
            setPadding(20, 8, 20, 8)
            sizes.forEach { (w, h) -> addView(View(context), LayoutParams(w, h)) }
        }
    }

    private fun XbqFixedGridLayout.place(widthSpec: Int, heightSpec: Int) = apply {
        measure(widthSpec, heightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    private fun View.box() = listOf(left, top, right, bottom)

    /** Cells as large as the largest child (a match_parent width takes its column's share). */
    @Test
    fun measuresCellsAndPlacesChildren() {
        val grid = grid("right|bottom", 100 to 50, 60 to 30, LayoutParams.MATCH_PARENT to 40, 100 to 20)
            .place(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        // (1000 - 2 * 10 - 40) / 3 = 313 wide cells, 50 high
        assertEquals(listOf(313 * 3 + 20 + 40, 50 * 2 + 4 + 16), listOf(grid.measuredWidth, grid.measuredHeight))
        assertEquals(listOf(20 + 213, 8, 20 + 313, 58), grid.getChildAt(0).box())
        assertEquals(listOf(343 + 253, 28, 343 + 313, 58), grid.getChildAt(1).box())
        assertEquals(listOf(666, 18, 979, 58), grid.getChildAt(2).box())
        assertEquals(listOf(20 + 213, 62 + 30, 20 + 313, 62 + 50), grid.getChildAt(3).box())
    }

    /** item_gravity flags place a 55x30 child in its 100x50 cell (column 1 starts at 130); centring rounds down. */
    @Test
    fun placesByItemGravity() {
        for ((gravity, leftTop) in listOf(
            "left|top" to listOf(130, 8), "center" to listOf(152, 18),
            "center_horizontal|bottom" to listOf(152, 28), "right|center_vertical" to listOf(175, 18)
        )) {
            val child = grid(gravity, 100 to 50, 55 to 30).place(0, 0).getChildAt(1)
            assertEquals(gravity, leftTop + listOf(leftTop[0] + 55, leftTop[1] + 30), child.box())
        }
    }

    /** Built in code: one row, children centred by default, their tags kept; with no children only padding. */
    @Test
    fun codeBuiltGridMeasuresWithDefaults() {
        val exactly100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        val atMost100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST)
        val grid = XbqFixedGridLayout(RuntimeEnvironment.getApplication()).apply { setPadding(3, 4, 3, 4) }
        assertEquals(listOf(6, 8), grid.place(exactly100, atMost100).let { listOf(it.measuredWidth, it.measuredHeight) })

        grid.addView(View(grid.context).apply { tag = "mine" }, LayoutParams(40, 20))
        grid.addView(View(grid.context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        grid.place(exactly100, atMost100)
        // 94 x 92 cells: the largest child takes the whole space left
        assertEquals(listOf(100, 100), listOf(grid.measuredWidth, grid.measuredHeight))
        assertEquals(listOf(30, 40, 70, 60), grid.getChildAt(0).box())
        assertEquals("mine", grid.getChildAt(0).tag)
    }

    @Test
    fun tableDataRowsAndColumns() {
        val table = TableData((0..6).toList(), 3)
        assertEquals(3, table.rowCount)
        assertEquals(listOf(listOf(0, 1, 2), listOf(6)), listOf(table.getRowDatas(0), table.getRowDatas(2)))
        assertEquals(listOf(1, 4), table.getColumnDatas(1))
        assertEquals(listOf(emptyList(), listOf(6)), listOf(table.getPreRowDatas(6), table.getPreOrEqualRowDatas(6)))
        assertEquals(listOf(listOf(3), listOf(3, 4)), listOf(table.getPreRowDatas(4), table.getPreOrEqualRowDatas(4)))
        assertEquals(listOf(listOf(2), listOf(2, 5)), listOf(table.getPreColumnDatas(5), table.getPreOrEqualColumnDatas(5)))
    }
}
