package common

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import kotlinx.coroutines.CompletableDeferred

/** What the wallet connect manager takes from the app: its ready signal and the wallet check. */
object KoinViewModelBridge {
    /** A signal, not yet completed, that the connection clients complete once they are set up. */
    fun createReadySignal(): CompletableDeferred<Unit> = CompletableDeferred()

    /** The wallet itself when it can sign, else why it cannot (app.wallet.validateWallet). */
    fun validateWallet(wallet: LocalWallet): Either<AppError, LocalWallet> = app.wallet.validateWallet(wallet)
}
