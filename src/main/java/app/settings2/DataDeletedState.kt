package app.settings2

/** The confirmation of a profile deletion: its request id, and when it was carried out. */
data class DataDeletedState(val requestId: String, val timestamp: String) {
    companion object {
        val DEFAULT = DataDeletedState(requestId = "", timestamp = "")
    }
}
