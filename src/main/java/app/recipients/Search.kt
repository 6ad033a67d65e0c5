package app.recipients

/**
 * Pairs a search field's hint with its current value; EMPTY blanks both.
 */
data class Search
    (
    val hint: String,
    val value: String,
) {
    companion object {
        val EMPTY = Search("", "")
    }
}
