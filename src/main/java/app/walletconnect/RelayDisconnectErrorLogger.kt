/*
 * Callback for relay-client disconnect errors that only writes a verbose WorldId-tagged line
 * through the manager's logger; the error is not rethrown or handled further.
 */
package app.walletconnect

import app.logging2.LogFormatter
import app.logging2.LogTag
import com.walletconnect.android.Core
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager

internal class RelayDisconnectErrorLogger(private val manager: DefaultWalletConnectManager) : (Core.Model.Error) -> Unit {

    override fun invoke(e: Core.Model.Error) {
        manager.logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while disconnecting relay client: $e"))
    }

}
