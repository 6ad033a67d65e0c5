/*
 * Callback for sign-client disconnect errors that writes a verbose WorldId-tagged line naming the
 * session it was built with and the error it receives.
 */
package app.walletconnect

import app.logging2.LogFormatter
import app.logging2.LogTag
import com.walletconnect.sign.client.Sign
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager

internal class SignDisconnectErrorLogger(private val manager: DefaultWalletConnectManager, private val session: Sign.Model.Session) : (Sign.Model.Error) -> Unit {
    override fun invoke(e: Sign.Model.Error) {
        manager.logger.logVerbose(LogFormatter.format(LogTag.WorldIdTag, "Error while disconnecting sign client from topic $session, error: $e"))
    }

}
