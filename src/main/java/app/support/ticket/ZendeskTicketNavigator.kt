/*
 * Opens Zendesk support screens: either a new-ticket form with tags and custom fields, or an
 * existing request by its id. Both screen methods need a context from the NavigationHandler and
 * log either success or a caught failure. When no context exists, they log a debug line instead.
 * Refreshing a request goes straight to the AccountRepository without any screen.
 */
package app.support.ticket

import brimelio.BrimelioUrlProvider
import app.fieldconfig.CustomFieldConfiguration
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.navigation4.NavigationHandler
import customfields.CustomFieldsBuilder
import support.AccountRepository
import support.Analytics
import zendesk.support.request.RequestActivity

class ZendeskTicketNavigator(
    private val logger: Logger2,
    private val zendesk: AccountRepository,
    private val navHostControllerProvider: NavigationHandler,
    private val brimelioUrl: BrimelioUrlProvider,
    private val polygonscanUrl: String
) : Analytics {

    override fun openNewTicket(
        versionName: String,
        userId: String?,
        userEmail: String?,
        userName: String?,
        countryCode: String,
        activeFeatureFlags: String,
        externalDeviceId: String,
        additionalTags: List<String>
    ) {
        // Without a context nothing is built or shown, and control skips to the debug log at the
        // end.
        if (navHostControllerProvider.context != null) {
            // Custom fields combine the user details with the polygonscan URL given at
            // construction and a brimelio URL fetched anew on each call.
            val customFields = CustomFieldsBuilder.build(
                versionName = versionName,
                userId = userId,
                userEmail = userEmail,
                userName = userName,
                activeFeatureFlags = activeFeatureFlags,
                customValues = CustomFieldConfiguration(
                    polygonscanUrl = polygonscanUrl,
                    brimelioUrl = brimelioUrl()
                ),
                externalDeviceId = externalDeviceId
            )

            // Tags are passed twice; the second call adds every entry of additionalTags after the
            // platform and country tags.
            try {
                RequestActivity.builder()
                    .withTags("android", countryCode)
                    .withCustomFields(customFields)
                    .withTags("android", countryCode, *additionalTags.toTypedArray())
                    .show(navHostControllerProvider.context!!)

                logger.logDebug(
                    message = LogFormatter.format(
                        LogTag.NavigationTag,
                        "Navigated externally to: New Support Ticket"
                    )
                )
            } catch (exception: Exception) {
                // Any Exception from building or showing the screen is logged under the support
                // tag and not rethrown.
                logger.logException(
                    exception = exception,
                    message = LogFormatter.format(LogTag.SupportTag, "Zendesk New Support Ticket failed to open")
                )
            }

            // Returning here keeps the no-context log below from running after a show attempt,
            // whether it succeeded or failed.
            return
        }

        logger.logDebug(
            message = LogFormatter.format(LogTag.NavigationTag, "Navigation failed with unknown exception")
        )
    }

    override fun openTicket(requestId: String) {
        if (navHostControllerProvider.context != null) {
            // Same pattern as openNewTicket, but only the request id is given to the builder.
            try {
                RequestActivity.builder()
                    .withRequestId(requestId)
                    .show(navHostControllerProvider.context!!)

                logger.logDebug(
                    message = LogFormatter.format(
                        LogTag.NavigationTag,
                        "Navigated externally to: Support Ticket"
                    )
                )
            } catch (exception: Exception) {
                logger.logException(
                    exception = exception,
                    message = LogFormatter.format(LogTag.SupportTag, "Zendesk Support Ticket failed to open")
                )
            }

            return
        }

        logger.logDebug(
            message = LogFormatter.format(LogTag.NavigationTag, "Navigation failed with unknown exception")
        )
    }

    override fun openRequest(requestId: String) {
        // Needs no context, so it still acts when the two open methods would only log.
        zendesk.refreshSupportRequest(requestId)
    }
}
