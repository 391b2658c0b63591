/*
 * Arranges child views in a fixed grid of rowCount rows by columnCount columns, where every cell
 * is as wide as the widest child and as tall as the tallest. onMeasure subtracts gaps and padding
 * from the parent's size and measures each child through the private measureChild with one cell's
 * share of that space. It then stores the largest measured width and height in maxCellWidth and
 * maxCellHeight. onLayout reads those two fields, so it relies on a preceding measure pass. It
 * places child i at row i / columnCount and column i % columnCount, offset inside its cell by
 * itemGravity.
 */
package com.solneto.xbqcore.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.obsarex.xbqcore.R

class XbqFixedGridLayout : ViewGroup{
    companion object{
        /**
         * Horizontal values use bits 0x00F0 and vertical values bits 0x000F, so one of each can be
         * OR'd into itemGravity and split again by the masks in onLayout. Each center value equals
         * the OR of its two edge values, for example 0x30 = 0x10 | 0x20. Because onLayout compares
         * the masked value with ==, center is still a distinct case there.
         */
        public const val ITEM_GRAVITY_LEFT = 0x0010
        public const val ITEM_GRAVITY_RIGHT = 0x0020
        public const val ITEM_GRAVITY_CENTER_HORIZONTAL = 0x0030

        public const val ITEM_GRAVITY_TOP = 0x0001
        public const val ITEM_GRAVITY_BOTTOM = 0x0002
        public const val ITEM_GRAVITY_CENTER_VERTICAL = 0x0003

        public const val ITEM_GRAVITY_HORIZONTAL_MASK = 0x00F0
        public const val ITEM_GRAVITY_VERTICAL_MASK = 0x000F

        const val ITEM_HEIGHT_MODE_ROW_SAME = 1
        const val ITEM_HEIGHT_MODE_ALL_SAME = 2
        const val ITEM_HEIGHT_MODE_CONTENT_HEIGHT = 3

        val TAG = "XbqFixedGridLayout"
    }

    /**
     * The one-argument constructor skips init, so these field defaults stay in effect; they match
     * init's defaults.
     */
    var rowCount = 1 // 行数
    var columnCount = 1 // 列数
    var itemGravity = ITEM_GRAVITY_CENTER_HORIZONTAL or ITEM_GRAVITY_CENTER_VERTICAL // 子项位置
    var rowSpace = 0
    var columnSpace = 0
    /**
     * Written by onMeasure and read by onLayout, both for each cell's origin and for the gravity
     * offset of the child inside it.
     */
    var maxCellWidth = 0
    var maxCellHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?){
        // A missing item_gravity attribute falls back to the current itemGravity, which is the
        // field default of centered on both axes. recycle() returns the TypedArray, so it must
        // come after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.XbqFixedGridLayout).apply {
            rowCount = getInt(R.styleable.XbqFixedGridLayout_row_count, 1)
            columnCount = getInt(R.styleable.XbqFixedGridLayout_column_count, 1)
            itemGravity = getInt(R.styleable.XbqFixedGridLayout_item_gravity, itemGravity)
            rowSpace = getDimensionPixelSize(R.styleable.XbqFixedGridLayout_row_space, 0)
            columnSpace = getDimensionPixelSize(R.styleable.XbqFixedGridLayout_column_space, 0)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Space left for the cells themselves. For example, widthSize 1000, 3 columns, columnSpace
        // 10 and 20 px padding per side give 1000 - 20 - 40 = 940, and each cell's share in
        // measureChild is 940 / 3 = 313.
        val selfWidthSize = widthSize - ((columnCount-1)*columnSpace) - paddingLeft - paddingRight
        val selfHeightSize = heightSize - ((rowCount-1)*rowSpace) - paddingTop - paddingBottom

        Log.d(TAG, "self spec: width mode=$widthMode, width size=$widthSize,  height mode=${heightMode}, height size=${heightSize}")
        val totalDatas = TableData(children.asIterable(), columnCount)
        for (i in 0 until childCount){
            val child = getChildAt(i)
            // This calls the private five-argument measureChild below, not ViewGroup.measureChild,
            // so children get per-cell specs instead of the whole parent's spec.
            measureChild(child, widthMode, selfWidthSize, heightMode, selfHeightSize)
        }
        // The largest child in each dimension fixes every cell's size; with no children cells are 0.
        maxCellWidth = children.maxOfOrNull { it.measuredWidth } ?: 0
        maxCellHeight = children.maxOfOrNull { it.measuredHeight } ?: 0
        // The size is computed from the cells alone and is not fitted to the spec's mode or size.
        // With maxCellWidth 300, 3 columns, columnSpace 10 and 20 px padding per side, the width
        // is 900 + 20 + 40 = 960.
        setMeasuredDimension(maxCellWidth * columnCount + (columnCount - 1)*columnSpace + paddingLeft + paddingRight,
            maxCellHeight * rowCount + (rowCount - 1)*rowSpace + paddingTop + paddingBottom)
    }

    /**
     * 子项的宽度参数最终有以下几种情况：
     * 1. 直接指定了具体宽度值（dp/px）,只需将值装换为spe即可
     * 2. 指定为MATCH_PARENT
     *      2.1 父布局为AT_MOST、EXACTLY
     *      平均分配父布局给的宽度空间
     *      2.2 父布局为UNSPECIFIED
     *      子项为自适应宽度，构造UNSPECIFIED形式的宽度参数
     *      因为子项在测量时本来应该是MATCH_PARENT相当于同等于父布局的宽度，
     *      而当父布局为UNSPECIFIED时本无法确定自己的大小，所以应该让子项自适应宽度
     * 3. 指定为WRAP_CONTENT
     *      3.1 父布局为AT_MOST、EXACTLY
     *      构造宽度参数为AT_MOST，保证子项宽度不超过剩余的宽度
     *      因为子项在测量时本来应该是WRAP_CONTENT需要获取内容大小，
     *      而内容大小和（不超过）剩余空间大小必须都满足
     *      （如果是EXACTLY，那么子项必定会占据剩余的空间表现出来像MACTH_PARENT一样，不管内容是否小于剩余空间，
     *      实际就会刚好等于剩余空间大小）
     *      因此保证子项不大于剩余空间，自己确定内容大小
     *      3.2 父布局为UNSPECIFIED
     *      子项为自适应宽度，构造UNSPECIFIED形式的宽度参数
     *      因为子项在测量时本来应该根据自身内容确定大小，
     *      而当父布局为UNSPECIFIED的时候本无法确定自己的大小，使用WRCONTENT也无法得到正确的值
     *      所以应该让子项实际需要空间决定自己的大小
     *
     *      注意：子项是否需要传入的空间值应该和是否给子项指定了宽度无关，
     */
    private fun measureChild(child: View, selfWidthMode:Int, selfWidthSize:Int,
                             selfHeightMode:Int, selfHeightSize:Int){
        val layoutParam = child.layoutParams
        val wSpec:Int
        val hSpec:Int
        // Every bounded case divides the space by columnCount to get one cell's share, and integer
        // division drops any remainder.
        when(layoutParam.width){
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                // 子项宽度参数为MATCH_PARENT，表示当前子项尽可能占据剩余的空间
                // 宽度的精确值即为给自己分配的空间
                // 所以父亲给予的模式决定了如何给自己分配空间
                wSpec = when(selfWidthMode){
                    MeasureSpec.AT_MOST->{
                        // 如果父控件是AT_MOST，子项宽度不超过平均分配的空间
                        MeasureSpec.makeMeasureSpec(selfWidthSize/columnCount, MeasureSpec.AT_MOST)
                    }
                    MeasureSpec.EXACTLY->{
                        // 如果父控件是EXACTLY，表示父空间已经决策了给它在的空间大小
                        // 应该得到宽度精确值（因为占据了父空间实际表现出来就是已有了固定宽度而不是自适应）
                        MeasureSpec.makeMeasureSpec(selfWidthSize/columnCount, MeasureSpec.EXACTLY)
                    }
                    else-> {
                        // 如果父控件是UNSPECIFIED,表示自己要自适应内容大小
                        // 那么自己的父控件也应该传给自己UNSPECIFIED类型的宽度规格参数
                        // 传递0即可
                        // 也就保证了子项的宽度参数仍然是UNSPECIFIED
                        // 也就能在后续需要使用子项的具体宽度时知道需要src控件来决定所有子项宽度
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            ViewGroup.LayoutParams.WRAP_CONTENT ->{
                // 子项宽度参数为WRAP_CONTENT，表示当前子项需要获取内容实际的限制
                // 也就是获取MATCH_CONTENT获得的宽度最大值为空间大小（不超过父控件给的空间值）
                // 所以首先父亲给予的模式决定了一个能分配的最大空间
                wSpec = when(selfWidthMode){
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY ->{
                        // 如果父控件是AT_MOST或EXACTLY，表示给它规定了可用空间
                        // 那么获取实际所需空间不能超过这个空间，所以用AT_MOST保证这一点
                        // 因为这两个模式都能保证所需的宽度不超过可用的空间
                        // 如果是MATCH_PARENT实际上就是子项本身大小所占据的空间也小于父亲分配的，
                        MeasureSpec.makeMeasureSpec(selfWidthSize/columnCount, MeasureSpec.AT_MOST)
                    }
                    else->{
                        // 如果父控件是UNSPECIFIED，表示自己要自适应内容大小
                        // 就算子项设置了wrap_content,也无法得到正确的值
                        // 而且也由于父亲无法给自己决策空间的大小，因此也要传给子项，让子项自适应内容确定自己大小
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            else -> {
                // 如果子项指定了固定的宽度（dp/px），仅需将dp/px转化为spec即可
                wSpec = MeasureSpec.makeMeasureSpec(layoutParam.width, MeasureSpec.EXACTLY)
            }
        }

        // This mirrors the width logic with one difference: MATCH_PARENT under AT_MOST gets
        // EXACTLY here, so such a child is stretched to the full row share. For example,
        // selfHeightSize 600 with 3 rows gives exactly 200.
        when(layoutParam.height){
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                hSpec = when(selfHeightMode){
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY->{
                        MeasureSpec.makeMeasureSpec(selfHeightSize/rowCount, MeasureSpec.EXACTLY)
                    }
                    else-> {
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            ViewGroup.LayoutParams.WRAP_CONTENT ->{
                hSpec = when(selfHeightMode){
                    MeasureSpec.AT_MOST, MeasureSpec.EXACTLY ->{
                        MeasureSpec.makeMeasureSpec(selfHeightSize/rowCount, MeasureSpec.AT_MOST)
                    }
                    else->{
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    }
                }
            }
            else -> {
                // An explicit height in pixels is passed through as EXACTLY and is not limited to
                // the row share.
                hSpec = MeasureSpec.makeMeasureSpec(layoutParam.height, MeasureSpec.EXACTLY)
            }
        }
        // Measuring here is what makes measuredWidth and measuredHeight valid when onMeasure takes
        // their maximum right after this loop.
        child.measure(wSpec, hSpec)
        Log.d(TAG, "child_${indexOfChild(child)}: selfWidthMode=${selfWidthMode}, selfWidthSize=${selfWidthSize}," +
                "layoutParam.width=${layoutParam.width}, wSpec=$wSpec, width=${child.measuredWidth}")
    }

    /**
     * The l, t, r, b bounds are not used, because positions are computed from padding, spacing and
     * the cell sizes saved during measurement, relative to this view.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val totalDatas = TableData(children.asIterable(), columnCount)
        for (i in 0 until childCount){
            val child = getChildAt(i)
            // Children fill the grid in row-major order. For example, with 3 columns, child 4
            // lands in row 1, column 1, so left = paddingLeft + columnSpace + maxCellWidth.
            val curRow = i / columnCount
            val curCol = i % columnCount
            var left = paddingLeft + columnSpace * curCol + curCol * maxCellWidth
            var top = paddingTop + rowSpace * curRow + curRow * maxCellHeight

            val horizontalGravity = itemGravity and ITEM_GRAVITY_HORIZONTAL_MASK
            val verticalGravity = itemGravity and ITEM_GRAVITY_VERTICAL_MASK
            when(horizontalGravity){
                // Left leaves the child at the cell's left edge. A horizontal value matching no
                // case, such as 0, also leaves it there.
                ITEM_GRAVITY_LEFT->{
                }
                ITEM_GRAVITY_RIGHT->{
                    left += maxCellWidth - child.measuredWidth
                }
                ITEM_GRAVITY_CENTER_HORIZONTAL->{
                    // The child is centered in its cell by half the leftover width. A 250 px child
                    // in a 300 px cell moves right by 25.
                    left += (maxCellWidth - child.measuredWidth)/2
                }
            }
            when(verticalGravity){
                ITEM_GRAVITY_TOP->{}
                ITEM_GRAVITY_BOTTOM->{
                    top += maxCellHeight - child.measuredHeight
                }
                ITEM_GRAVITY_CENTER_VERTICAL->{
                    top += (maxCellHeight - child.measuredHeight)/2
                }
            }
            // The child keeps its measured size and is not stretched to fill the cell.
            val right = left + child.measuredWidth
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
        }
    }
}
