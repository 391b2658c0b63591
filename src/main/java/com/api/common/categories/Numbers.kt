/*
 * Number helpers for pixels, readable byte sizes, ranges and durations. Each function takes any
 * Number and converts it first, so fractions are truncated wherever toInt or toLong is used.
 */
package com.api.common.categories

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Truncates toward zero rather than rounding: 3dp at density 1.5 gives 4.5, returned as 4.
 */
fun convertDpToPx(res: Resources, dp: Number): Int {
    // applyDimension multiplies dp by the display density.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        res.displayMetrics
    ).toInt()
}

fun Number.dp(context: Context): Int = convertDpToPx(context.resources, this)

fun Number.toFileSize(): String {
    val units = arrayListOf("Bytes", "KB", "MB", "GB", "TB")
    // Uses toLong(), so fractional inputs below 1 (e.g. 0.5) also return "0".
    if (this.toLong() == 0L) {
        return "0"
    }
    // Negative sizes never pass the loop test and print as Bytes: -5 gives -5.00Bytes.
    var value = this
    var index = 0
    // Divides only while strictly above 1024 and stops at TB: 1024 gives "1024.00Bytes", 1536
    // gives "1.50KB".
    while (value.toLong() > 1024L && index < units.lastIndex) {
        // value becomes a Double here. Example: 1048576 divides once to 1024.0, whose toLong is
        // not above 1024, so the result is 1024.00KB.
        value = value.toFloat() / 1024.0
        index++
    }
    // Formats in the default locale, so the decimal separator may be a comma. No space precedes
    // the unit.
    return String.format("%.02f", value.toFloat()) + units[index]
}

/**
 * Checks zero itself, so 0 gives "0" without the /s suffix.
 */
fun Number.toSpeedSize(): String {
    return if (this.toLong() == 0L) {
        "0"
    } else {
       // Example: 2048 gives 2.00KB/s.
       this.toFileSize() + "/s"
    }
}

/**
 * Half-open range, so it is empty when the number is zero or negative.
 */
fun Number.toRange() = 0 until this.toInt()
/**
 * The same half-open range over Long values, empty for zero or negatives.
 */
fun Number.toLongRange()= 0 until this.toLong()

/** Converts this number to a [Duration] measured in nanoseconds. */
fun Number.nanoseconds(): Duration = toDouble().toDuration(DurationUnit.NANOSECONDS)

/** Converts this number to a [Duration] measured in microseconds. */
fun Number.microseconds(): Duration = toDouble().toDuration(DurationUnit.MICROSECONDS)

/** Converts this number to a [Duration] measured in milliseconds. */
fun Number.milliseconds(): Duration = toDouble().toDuration(DurationUnit.MILLISECONDS)

/** Converts this number to a [Duration] measured in seconds. */
fun Number.seconds(): Duration = toDouble().toDuration(DurationUnit.SECONDS)

/** Converts this number to a [Duration] measured in minutes. */
fun Number.minutes(): Duration = toDouble().toDuration(DurationUnit.MINUTES)

/** Converts this number to a [Duration] measured in hours. */
fun Number.hours(): Duration = toDouble().toDuration(DurationUnit.HOURS)

/** Converts this number to a [Duration] measured in days (where 1 day = 24 hours). */
fun Number.days(): Duration = toDouble().toDuration(DurationUnit.DAYS)
