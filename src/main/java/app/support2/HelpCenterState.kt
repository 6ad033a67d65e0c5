package app.support2

/** Where the help centre is; the link is empty until it is known. */
data class HelpCenterState(val link: String) {
    companion object {
        val DEFAULT = HelpCenterState(link = "")
    }
}
