package app.collections

import kotlinx.collections.immutable.ImmutableList

/** The name some mappers use for [toActionList]. */
fun <T> Iterable<T>.asActionList(): ImmutableList<T> = toActionList()
