/*
 * Reports whether the Polygon wallet holds any token with a nonzero user balance. The result is
 * always Right, because a failed wallet load becomes false rather than an error.
 */
package app.login

import app.functional.Either
import app.functional.right
import app.usecase.UseCase2
import app.wallet4.PolygonWalletSource
import com.lanbetor.domain.common.error.AppError

interface PolygonTokenCheck : UseCase2<Boolean> {
    class PolygonTokenCheckImpl(
        private val loadPolygonWalletTokens: PolygonWalletSource,
    ) : PolygonTokenCheck {

        override suspend fun execute(): Either<AppError, Boolean> =
            when (val result = loadPolygonWalletTokens.execute()) {
                is Either.Right -> {
                    // An empty token list gives false, and one token with a nonzero balance is
                    // enough to give true.
                    result.value.tokens.any {
                        !(it.userBalance.amount.isZero())
                    }
                }
                // We assume there are none discovered in case of an error
                is Either.Left -> false
            }.right()
    }
}
