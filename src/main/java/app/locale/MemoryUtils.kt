/*
 * Small helpers that build string keys by plain concatenation and run Kotlin Intrinsics null
 * checks before returning a value.
 */
package app.locale

import airdrop.ScreenValueSelector
import airdrop.ScreenValueUpdater
import arrow.optics.PLens as GetSetPair
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

/**
 * No separator is inserted, so concat("k", 12, 'x') gives "k12x".
 */
internal fun concat(key: String, widthHeightHash: Int, byteCount: Char) = "$key$widthHeightHash$byteCount"

internal fun concatException(key: String, exception: Exception) = "$key$exception"

/**
 * Mutates prefix by appending the map's toString and then the char, and returns the builder's
 * whole content.
 */
internal fun appendMap(prefix: StringBuilder, nanoTime: Map<*, *>, byteCount: Char) = prefix.append(nanoTime).append(byteCount).toString()

internal fun checkedPair(
    widthHeight: ScreenValueSelector<Int>?,
    height: String,
    byteCount: ScreenValueUpdater<Int>?,
    widthHeightHash: String,
    bitmapWidthHeight: ScreenValueSelector<Int>,
    selections: ScreenValueUpdater<Int>,
): GetSetPair<*, *, Int, Int> {
    // Throws if widthHeight is null and reports the height string as the parameter name; the next
    // line checks byteCount the same way.
    Intrinsics.checkNotNullParameter(widthHeight, height)
    Intrinsics.checkNotNullParameter(byteCount, widthHeightHash)
    return GetSetPair(bitmapWidthHeight, selections)
}

internal fun Flags.BooleanFlagField.firstFrameFinished(lastVersion: Int, uri: String): Boolean {
    val value = this.get(lastVersion)
    // Throws when value is null and puts uri in the message.
    Intrinsics.checkNotNullExpressionValue(value, uri)
    return value
}
