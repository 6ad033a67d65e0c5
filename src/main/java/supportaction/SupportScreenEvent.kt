package supportaction

/** What the user does on the support screen. */
sealed interface SupportScreenEvent {
    object ScreenOpened : SupportScreenEvent

    object CloseClicked : SupportScreenEvent

    object BrowseArticlesClicked : SupportScreenEvent

    /** The screen left composition. */
    object ScreenClosed : SupportScreenEvent
}
