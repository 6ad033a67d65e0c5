package app.walletconnect

import androidx.biometric.n0_2
import app.logging2.LogTag
import com.walletconnect.android.Core
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager

internal class RelayDisconnectErrorLogger(private val manager: DefaultWalletConnectManager) : (Core.Model.Error) -> Unit {

    /**
     * Relay disconnect failures are only logged at verbose level; nothing else reacts to them.
     */
    override fun invoke(e: Core.Model.Error) {
        manager.logger.logVerbose(n0_2.m(LogTag.WorldIdTag, "Error while disconnecting relay client: $e"))
    }

}
