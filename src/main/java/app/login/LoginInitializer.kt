/*
 * Runs post-login setup inside the caller's coroutine scope by launching three independent
 * coroutines. The wallet and commitment initializers run only when the address differs from the
 * empty address value, and the services initializer always runs. Only the services job is
 * returned, so waiting on it does not wait for the other two.
 */
package app.login

import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.model.crypto.EtherAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Initializer invoked after login.
 */
class LoginInitializer(
    private val services: SignInController,
    private val address: String,
    private val commitment: String
) {
    /**
     * Being a CoroutineScope extension, this must be called with a scope as receiver, and each
     * launch becomes that scope's child.
     */
    fun CoroutineScope.initialize(): Job {
        services.logger.debug(LogFormatter.format(LogTag.AppStartupTag, "Logged in flow, initializing services"))
        launch {
            if (address != EtherAddress.emptyValue) {
                services.walletInitializer.execute()
            }
        }
        launch {
            if (address != EtherAddress.emptyValue) {
                services.commitmentInitializer.execute(commitment)
            }
        }
        return launch {
            services.servicesInitializer.execute()
        }
    }
}
