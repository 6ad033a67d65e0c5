package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The elements, in order, as the immutable list the view states hold (Compose can then skip
 * recomposing rows whose list did not change).
 */
fun <T> Iterable<T>.toActionList(): ImmutableList<T> = toImmutableList()
