/*
 * Small inline helpers: element access on a UIntArray, null checks on four values, and mappings
 * from small integer codes to numbers or labels.
 */
package app.util2

import kotlin.jvm.internal.Intrinsics

public inline fun <R> UIntArray.withUIntElement(index: Int, block: (UInt) -> R): R {
    val element = get(index)
    return block(element)
}

public inline fun nonNullValuesWithKeys(
    value1: String?, key1: String,
    value2: String?, key2: String,
    value3: String?, key3: String,
    value4: String?, key4: String,
) {
    // Each check throws NullPointerException naming its key, and the checks run in order, so the
    // first null value is the one reported.
    Intrinsics.checkNotNullParameter(value1, key1)
    Intrinsics.checkNotNullParameter(value2, key2)
    Intrinsics.checkNotNullParameter(value3, key3)
    Intrinsics.checkNotNullParameter(value4, key4)
}

/**
 * Codes 1 to 5 map to one less, so 3 gives 2; any other code throws NullPointerException.
 */
public inline fun Int.convertToUintValue(): ULong = when (this) {
    1 -> 0u
    2 -> 1u
    3 -> 2u
    4 -> 3u
    5 -> 4u
    else -> throw NullPointerException()
}

/**
 * Unmatched codes return the four-letter text "null" rather than a null reference.
 */
public inline fun Int.getStateString(): String = when (this) {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else -> "null"
}

/**
 * Codes outside 1 to 6 fall back to the same "null" text.
 */
public inline fun Int.getValueTypeString(): String = when (this) {
    1 -> "STRING"
    2 -> "STRING_SET"
    3 -> "INT"
    4 -> "LONG"
    5 -> "FLOAT"
    6 -> "BOOLEAN"
    else -> "null"
}
