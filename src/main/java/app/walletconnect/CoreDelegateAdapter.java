package app.walletconnect;

import com.lanbetor.data.worldId.service.DefaultWalletConnectManager;
import com.walletconnect.android.Core;
import com.walletconnect.android.CoreClient;

/**
 * Hands the core client's pairing callbacks to the wallet connect manager. Written in Java: the
 * core library's (R8-shrunk) metadata makes Kotlin reject an override of onPairingDelete.
 */
final class CoreDelegateAdapter implements CoreClient.CoreDelegate {
    private final DefaultWalletConnectManager manager;

    CoreDelegateAdapter(DefaultWalletConnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPairingDelete(Core.Model.DeletedPairing deletedPairing) {
        manager.onPairingDelete(deletedPairing);
    }
}
