package airdrop

/**
 * The airdrops part of the app state: the drops list (or where its loading stands) and whether a
 * lesson is being opened (set by OpenNextLevel, cleared by the level webview navigation).
 */
data class AirdropsState(
    val airdrops: Airdrops,
    val isLessonLoading: Boolean,
) {
    companion object {
        val DEFAULT = AirdropsState(airdrops = Airdrops.Loading, isLessonLoading = false)
    }
}
