package app.wallet.factory

import app.functional.Either
import app.transaction.status.EtherService
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.LocalWalletMetadata
import com.lanbetor.domain.model.crypto.WalletVersion

/** Makes new local wallets: a fresh private key, not yet bound to a user. */
interface WalletFactory {
    fun create(): Either<AppError, LocalWallet>

    /** A wallet whose key the ether service creates, at the current wallet version. */
    class EtherWalletFactory(private val etherService: EtherService) : WalletFactory {
        override fun create(): Either<AppError, LocalWallet> =
            when (val privateKey = etherService.createPrivateKey()) {
                is Either.Left -> privateKey
                is Either.Right -> Either.Right(
                    LocalWallet(privateKey = privateKey.value, metadata = LocalWalletMetadata(version = WalletVersion.V2)),
                )
            }
    }
}
