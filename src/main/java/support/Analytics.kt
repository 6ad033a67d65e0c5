package support

/** Opens the support provider's ticket screens. */
interface Analytics {
    /** A new ticket, pre-filled with the user's details, tagged with [countryCode] and [additionalTags]. */
    @Suppress("LongParameterList")
    fun openNewTicket(
        versionName: String,
        userId: String?,
        userEmail: String?,
        userName: String?,
        countryCode: String,
        activeFeatureFlags: String,
        externalDeviceId: String,
        additionalTags: List<String>,
    )

    /** The conversation of ticket [requestId]; showing it marks it read. */
    fun openTicket(requestId: String)

    /** Reloads the ticket [requestId] if it is on screen. */
    fun openRequest(requestId: String)
}
