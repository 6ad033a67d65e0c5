package app.settings2

/** The developer settings: the API the app talks to, and the country the partner flows act as. */
data class DeveloperState(val apiUrl: String, val p2pCountry: String) {
    companion object {
        val DEFAULT = DeveloperState(apiUrl = "", p2pCountry = "")
    }
}
