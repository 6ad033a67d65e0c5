/*
 * Removes every match of each filter regex from the input, in list order, then trims it and hands
 * the result to onResult.
 */
package app.ui.compose2

class FilterAndTruncateLambda(
    private val maxLength: Int,
    private val onResult: (String) -> Unit,
    private val filters: kotlinx.collections.immutable.ImmutableList<String>
) : Function1<Any, Unit> {

    override fun invoke(input: Any) {
        @Suppress("UNCHECKED_CAST")
        val filteredInput = (filters as Iterable<String>).fold(input as String) { acc, pattern -> pattern.toRegex().replace(acc, "") }
        // A plus sign allows four more characters, so maxLength 10 keeps up to 14; maxLength -1
        // skips trimming.
        val dialLength = if (filteredInput.contains("+")) maxLength + 4 else maxLength
        val truncatedInput = if (maxLength != -1) filteredInput.take(dialLength) else filteredInput
        onResult(truncatedInput)
    }
}
