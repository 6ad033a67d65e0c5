/*
 * One-line wrappers over kotlin.text functions, several fixing an argument such as ignoreCase, a
 * literal delimiter or a pad character; D, m, n and o take a mask whose bit picks the standard
 * default in place of the passed value.
 */
@file:JvmName("StringsKt")
@file:JvmMultifileClass

package kotlin.text

fun A(string: String, oldValue: String, newValue: String): String = string.replaceFirst(oldValue, newValue)

/**
 * Throws unless the string has exactly one character.
 */
fun B(string: String): Char = string.single()

fun C(sequence: CharSequence, delimiters: CharArray): List<String> = sequence.split(*delimiters)

// mask carries the caller's default-argument bits; bit 4 selects the default limit of 0
fun D(sequence: CharSequence, delimiters: Array<out String>, limit: Int, mask: Int): List<String> =
    sequence.split(*delimiters, limit = if ((mask and 4) != 0) 0 else limit)

fun E(string: String, prefix: String): Boolean = string.startsWith(prefix, ignoreCase = true)

fun F(string: String, prefix: String, startIndex: Int): Boolean = string.startsWith(prefix, startIndex, ignoreCase = true)

fun G(sequence: CharSequence, char: Char): Boolean = sequence.startsWith(char)

fun H(string: String, prefix: String): Boolean = string.startsWith(prefix)

fun I(string: String, prefix: String, startIndex: Int): Boolean = string.startsWith(prefix, startIndex)

/**
 * Returns an empty string when the delimiter is missing, whereas K and L return the whole input:
 * J("key=v", "=") is "v", J("key", "=") is empty.
 */
fun J(string: String, delimiter: String): String = string.substringAfter(delimiter, "")

fun K(string: String, delimiter: Char): String = string.substringAfter(delimiter)

fun L(string: String, delimiter: String): String = string.substringAfter(delimiter)

/**
 * "a.b.kt" gives "kt"; a name with no dot gives an empty string.
 */
fun M(string: String): String = string.substringAfterLast('.', "")

fun N(string: String, delimiter: Char): String = string.substringAfterLast(delimiter)

fun O(string: String, delimiter: Char): String = string.substringBefore(delimiter)

fun P(string: String, delimiter: String): String = string.substringBefore(delimiter)

/**
 * "a.b.kt" gives "a.b" here and in R; with no dot Q returns empty and R returns the input.
 */
fun Q(string: String): String = string.substringBeforeLast(".", "")

fun R(string: String): String = string.substringBeforeLast(".")

fun S(string: String, delimiter: Char): String = string.substringBeforeLast(delimiter)

/**
 * Uses the default | margin prefix and drops a blank first and last line.
 */
fun T(string: String): String = string.trimMargin()

fun a(builder: StringBuilder, vararg values: String) {
    builder.append(*values)
}

/**
 * endIndex is fixed at 8, exclusive: a 10-char array with startIndex 2 yields six chars;
 * startIndex above 8 or an array shorter than 8 throws.
 */
@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun b(chars: CharArray, startIndex: Int): String = chars.concatToString(startIndex, 8)

fun c(string: String, other: String): Boolean = string.contains(other, ignoreCase = true)

fun d(sequence: CharSequence, char: Char): Boolean = sequence.contains(char)

fun e(sequence: CharSequence, other: CharSequence): Boolean = sequence.contains(other)

fun f(string: String, suffix: String): Boolean = string.endsWith(suffix, ignoreCase = true)

/**
 * Case-sensitive, so "a.XML" gives false.
 */
fun g(sequence: CharSequence): Boolean = sequence.endsWith(".xml")

fun h(sequence: CharSequence, char: Char): Boolean = sequence.endsWith(char)

fun i(string: String, suffix: String): Boolean = string.endsWith(suffix)

fun j(string: String, other: String): Boolean = string.equals(other, ignoreCase = true)

/**
 * Throws on an empty string; l returns null instead for any out-of-range index.
 */
fun k(string: String): Char = string.first()

fun l(string: String, index: Int): Char? = string.getOrNull(index)

// mask carries the caller's default-argument bits; bit 2 selects the default start index of 0
fun m(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
    sequence.indexOf(char, if ((mask and 2) != 0) 0 else startIndex)

// mask carries the caller's default-argument bits; bit 2 selects the default start index of 0
fun n(sequence: CharSequence, other: String, startIndex: Int, mask: Int): Int =
    sequence.indexOf(other, if ((mask and 2) != 0) 0 else startIndex)

// mask carries the caller's default-argument bits; bit 2 selects the default start index, the last index
fun o(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
    sequence.lastIndexOf(char, if ((mask and 2) != 0) sequence.lastIndex else startIndex)

fun p(string: String, other: String): Int = string.lastIndexOf(other)

fun q(string: String): List<String> = string.lines()

/**
 * "42" with length 5 gives "00042"; longer input is returned unchanged.
 */
fun r(string: String, length: Int): String = string.padStart(length, '0')

/**
 * Compares length chars from thisOffset with the start of "Infinity", ignoring case: "-inf" at
 * offset 1 with length 3 is true; out-of-range bounds give false.
 */
fun s(string: String, thisOffset: Int, length: Int): Boolean =
    string.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)

fun t(string: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean =
    string.regionMatches(thisOffset, other, otherOffset, length)

fun u(string: String, suffix: String): String = string.removeSuffix(suffix)

/**
 * Strips one quote from each end only when both ends carry one, otherwise returns the input.
 */
fun v(string: String): String = string.removeSurrounding("\"")

fun w(string: String): String = string.removeSurrounding("{", "}")

/**
 * A negative count throws; zero gives an empty string.
 */
fun x(string: String, count: Int): String = string.repeat(count)

fun y(string: String, oldChar: Char, newChar: Char): String = string.replace(oldChar, newChar)

fun z(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)
