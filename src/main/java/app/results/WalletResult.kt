package app.results

import app.functional.Either
import app.wallet.ensureWalletExists
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/** The loaded wallet as a result: the wallet, or [AppError.NoActiveWallet] when none is stored. */
fun LocalWallet?.toEither(): Either<AppError, LocalWallet> = ensureWalletExists(this)
