package app.login

import app.functional.Either
import app.wallet.validateWallet
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/** The wallet checked by [validateWallet]: itself when it can sign, else why not. */
internal fun LocalWallet.validate(): Either<AppError, LocalWallet> = validateWallet(this)
