package accounts

import app.functional.Either
import app.transaction.status.EtherService
import app.util.AddressUtils
import app.wallet.factory.WalletFactory
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.LocalWallet
import org.web3j.crypto.Credentials
import store.WalletStore

// The names this package's use cases call the wallet and user services by.

/** Every wallet the device holds. */
internal suspend fun WalletStore.allWallets(): Either<AppError, List<LocalWallet>> = getWallets()

/** A new wallet with a fresh key. */
internal fun WalletFactory.createWallet(): Either<AppError, LocalWallet> = create()

/** The address that belongs to [privateKey]. */
internal fun EtherService.addressFromKey(privateKey: String): Either<AppError, EtherAddress> =
    createEtherAddress(privateKey)

/** The wallet id of a key: the checksum-free address its key pair gives, with the 0x prefix. */
internal fun AddressUtils.toWalletId(privateKey: String): String =
    normalize(Credentials.create(privateKey).address).value
