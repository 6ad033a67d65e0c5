package app.collections

import kotlinx.collections.immutable.ImmutableList

/** The immutable list a view state holds, as [toActionList] builds it. */
typealias ActionList<T> = ImmutableList<T>
