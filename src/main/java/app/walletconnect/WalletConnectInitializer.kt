/*
 * Sets up the WalletConnect core and sign clients for the manager, then opens the manager's
 * readiness gate. The relay URL embeds the manager's project id. The core client gets fixed app
 * metadata and a manual connection type, and its delegate is attached before the sign client is
 * built on that core.
 */
package app.walletconnect

import app.logging2.LogFormatter
import app.logging2.LogTag
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager

internal class WalletConnectInitializer(private val manager:DefaultWalletConnectManager) {

    fun initialize() {
        val projectId = manager.projectId
        val relayUrl = "wss://relay.walletconnect.com?projectId=${projectId}"
        val appMetaData = Core.Model.AppMetaData(
            name = "Acme",
            description = "Use the Acme app to verify with Acme ID",
            url = "http://acme.example/app",
            icons = listOf("https://acme.example/icons/logo-small.svg"),
            redirect = null
        )

        manager.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Initializing core client with metadata: $appMetaData"))
        // Errors are only logged, so the steps below still run after a failed start.
        CoreClient.initialize(appMetaData, relayUrl, ConnectionType.MANUAL, manager.application) { e ->
            manager.logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while initializing core client: ${e.throwable.message}"))
        }

        CoreClient.setDelegate(CoreDelegateAdapter(manager))

        manager.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Initializing sign client"))
        val init = Sign.Params.Init(core = CoreClient)
        SignClient.initialize(init, onError = { e ->
            manager.logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while initializing sign client: ${e.throwable.message}"))
        })

        // The manager itself receives the sign client's wallet events.
        SignClient.setWalletDelegate(manager)

        // Nothing here waits on or checks the error callbacks, so the gate completes once both
        // initialize calls return.
        manager.readinessGate.complete(Unit)
    }

}
