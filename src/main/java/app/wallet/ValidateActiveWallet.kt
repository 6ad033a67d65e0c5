package app.wallet

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/** The active wallet when there is one and it can sign (validateWallet); else why not. */
fun validateActiveWallet(wallet: LocalWallet?): Either<AppError, LocalWallet> =
    ensureWalletExists(wallet).flatMap { validateWallet(it) }
