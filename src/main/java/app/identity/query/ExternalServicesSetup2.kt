/*
 * Starts external services for one public key id by launching eight independent coroutines in the
 * caller's scope, after first logging the key id.
 */
package app.identity.query

import app.logging2.LogFormatter
import app.logging2.LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExternalServicesSetup2(
    private val dependencies: ExternalServicesSetup.SetupExternalServicesImpl,
    private val publicKeyId: String
) {
    /**
     * As an extension operator it is called as scope() inside with(setup); the launches have no
     * ordering between them, and only the final messaging-key Job is returned, so joining it does
     * not wait for the other seven.
     */
    operator fun CoroutineScope.invoke(): Job {
        dependencies.logger.log(LogFormatter.format(LogTag.AppStartupTag, "Setting external services with publicKeyId: $publicKeyId"))

        launch {
            dependencies.registerSupportServiceToken.execute()
        }
        launch {
            dependencies.registerMessagingServiceToken.execute()
        }
        launch {
            dependencies.supportService.setPublicKey(publicKeyId)
        }
        launch {
            dependencies.setUserWithReloadConfiguration.execute(publicKeyId)
        }
        launch {
            dependencies.loggingService.setPublicKey(publicKeyId)
        }
        launch { dependencies.updateUserLocale.execute() }
        launch { dependencies.updatePendingTransactions.execute() }
        return launch {
            dependencies.messagingService.setPublicKey(publicKeyId)
        }
    }
}
