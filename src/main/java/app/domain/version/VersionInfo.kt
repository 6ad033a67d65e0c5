package app.domain.version

/** What the app store reports about updates: whether to update, and the newest version code. */
data class VersionInfo(
    val shouldUpdate: Boolean,
    val availableVersionCode: Int,
)
