package app.recipients

/**
 * Bundles the search field, the content state, an optional error message and clipboard text;
 * Default starts with an empty search, Initial content, no error and empty clipboard text.
 */
data class RecipientSelectionViewState(
    val searchField: Search,
    val content: RecipientContent,
    val errorMessage: String?,
    val clipboardText: String,
) {
    companion object {
        val Default = RecipientSelectionViewState(
            searchField = Search.EMPTY,
            content = RecipientContent.Initial,
            errorMessage = null,
            clipboardText = "",
        )
    }
}
