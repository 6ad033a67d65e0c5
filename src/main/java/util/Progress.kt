package util

import app.util.ProgressUtils

/** The fraction (0 to 1) of this list for which [isDone] holds; 0 for an empty list. */
fun <T> List<T>.fractionOf(isDone: (T) -> Boolean): Float = ProgressUtils.percentageOf(this, isDone)
