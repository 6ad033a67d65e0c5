package app.wallet

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/** The wallet when there is one, else [AppError.NoActiveWallet]. */
fun ensureWalletExists(wallet: LocalWallet?): Either<AppError, LocalWallet> =
    if (wallet != null) Either.Right(wallet) else Either.Left(AppError.NoActiveWallet)
