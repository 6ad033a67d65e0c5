/*
 * Thin wrappers forwarding to standard Sequence operations; c is the only one that consumes its
 * sequence.
 */
@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

/**
 * Seven elements give chunks of 3, 3 and 1.
 */
@SinceKotlin("1.2")
fun <T> a(sequence: Sequence<T>): Sequence<List<T>> = sequence.chunked(3)

fun <T : Any> b(nextFunction: () -> T?): Sequence<T> = generateSequence(nextFunction)

fun c(sequence: Sequence<*>, separator: String): String = sequence.joinToString(separator)

fun <T> d(sequence: Sequence<T>, elements: List<T>): Sequence<T> = sequence.plus(elements)

fun <T> e(sequence: Sequence<T>, comparator: Comparator<in T>): Sequence<T> = sequence.sortedWith(comparator)
