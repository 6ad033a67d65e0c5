/*
 * Holds the title, the subtitle and the FindMeByElement options; each element carries its own
 * selected flag.
 */
package settings.state

data class FindMeByScreenViewState(
    val title: String,
    val findMeByElements: List<FindMeByElement>,
    val subtitle: String,
)
