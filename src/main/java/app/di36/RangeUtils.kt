package app.di36

import android.annotation.SuppressLint
import ranges.Range.RangeBounds

// True when the value is at least added's and, if other is given, below other's.
@SuppressLint("DiscouragedApi")
fun RangeBounds.isWithinRange(added: RangeBounds, other: RangeBounds?): Boolean {
    val currentValue = value
    // Lower bound inclusive, upper exclusive: value 5 with added 3, other 5 gives false.
    return currentValue >= added.value && !(other != null && currentValue >= other.value)
}
