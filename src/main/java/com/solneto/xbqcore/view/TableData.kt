/*
 * Treats a flat iterable as a row-major grid with columnCount columns, where element idx sits in
 * row idx / columnCount and column idx % columnCount. The constructor counts the elements once,
 * and every query rescans arr with filterIndexed, returning a new list of the matching elements in
 * their original order.
 */
package com.solneto.xbqcore.view

import kotlin.math.ceil
import kotlin.math.min

@Suppress("unused")
class TableData<T>(public val arr:Iterable<T>, public val columnCount:Int) {
    var totalCount = 0
    var rowCount = 0
    init {
        totalCount = arr.count()
        // The last row may be partial, so the count rounds up: 7 elements in 3 columns give ceil(7
        // / 3.0) = 3 rows.
        rowCount = ceil(totalCount.toDouble() / columnCount).toInt()
    }
    fun getRowDatas(row:Int):List<T>{
        val startIdx = row * columnCount
        // The row is clipped at totalCount: with 7 elements and 3 columns, row 2 gives startIdx 6
        // and endIdx min(7, 9) - 1 = 6, a single element.
        val endIdx = min(totalCount, startIdx + columnCount)-1
        return arr.filterIndexed{
            idx, _ -> idx in startIdx..endIdx
        }
    }
    fun getColumnDatas(column:Int):List<T> {
        return arr.filterIndexed{
            idx, _ -> (idx % columnCount) == column
        }
    }
    fun getPreRowDatas(curIndex: Int):List<T>{
        val row = curIndex / columnCount
        // The row is the one containing curIndex; the "Pre" variant keeps only elements before
        // curIndex, and the "PreOrEqual" variant below also keeps curIndex itself.
        val startIdx = row * columnCount
        val endIdx = min(totalCount, startIdx + columnCount)-1
        return arr.filterIndexed{
            idx, _ -> idx < curIndex && idx in startIdx..endIdx
        }
    }
    fun getPreOrEqualRowDatas(curIndex: Int):List<T>{
        val row = curIndex / columnCount
        val startIdx = row * columnCount
        val endIdx = min(totalCount, startIdx + columnCount)-1
        return arr.filterIndexed{
            idx, _ -> idx <= curIndex && idx in startIdx..endIdx
        }
    }
    fun getPreColumnDatas(curIndex: Int):List<T> {
        val column = (curIndex % columnCount)
        return arr.filterIndexed{
            idx, _ -> idx < curIndex && (idx % columnCount) == column
        }
    }
    fun getPreOrEqualColumnDatas(curIndex: Int):List<T> {
        val column = (curIndex % columnCount)
        return arr.filterIndexed{
            idx, _ -> idx <= curIndex && (idx % columnCount) == column
        }
    }
}
