package app.withdraw

/**
 * Display values for the find-address screen, all as non-null strings.
 */
data class FindAddressViewState(
    val title: String,
    val webViewUrl: String,
    val tokenSymbol: String,
    val webViewAccessToken: String,
)
