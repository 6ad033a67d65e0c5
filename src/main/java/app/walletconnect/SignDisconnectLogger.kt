/*
 * Callback for a successful sign-client disconnect that logs the session topic at debug level,
 * while the disconnect error callbacks log at verbose level.
 */
package app.walletconnect

import app.logging2.LogFormatter
import app.logging2.LogTag
import com.walletconnect.sign.client.Sign
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager

internal class SignDisconnectLogger(private val manager: DefaultWalletConnectManager) : (Sign.Params.Disconnect) -> Unit {
    override fun invoke(disconnect: Sign.Params.Disconnect) {
        manager.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Successfully disconnected sign client from session with topic: " + disconnect.sessionTopic))
    }

}
