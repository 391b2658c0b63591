/*
 * Computes per-cell offsets from the adapter position alone, so spacing stays uniform however
 * views are recycled.
 */
package com.api.common.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.api.common.categories.dp

/**
 * Equal spacing (in dp) around and between the cells of a grid with spanCount columns.
 */
class GridItemDecoration(context: Context, private val spanCount: Int, spacingDp: Int) :
    RecyclerView.ItemDecoration() {

    private val spacing = spacingDp.dp(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position; they keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // Each column gives up the same share of the gaps, so all cells keep the same width.
        outRect.left = spacing - column * spacing / spanCount
        // Example: spacing 30, spanCount 3 gives left/right 30/10, 20/20, 10/30, so every cell
        // loses 40 and each inner gap is 30.
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top offset; later rows rely on the bottom offset of the row
        // above.
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
