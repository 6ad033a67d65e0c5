package app.dialog

import app.ui.components2.IconColors
import app.ui.components2.ModalIcon
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

/** The icon of the QR-code-not-supported modal. */
internal object QrModalConfig {
    val value: ModalIcon = ModalIcon(QrNotSupported.content)
}

/** The icon of the wallet-not-supported modal: the muted wallet icon, then a 32-wide spacer. */
internal object WalletModalConfig {
    val value: ModalIcon = ModalIcon {
        TintedIcon(
            IconColors.Muted,
            R.drawable.ic_wallet_not_supported,
        )

        spacerWidth(32)
    }
}
