package app.wallet.migration

import app.coin.CoinAmount
import app.text.AddressUtils
import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import java.math.BigDecimal

/** A balance with nothing to send. */
internal fun CoinAmount.isEmpty(): Boolean = isZero()

/** The amount in the token's smallest units, as a transfer sends it. */
internal val CoinAmount.value: BigDecimal get() = baselineAmount

/** A use case on a request, called as a function (the wallet deployer). */
internal suspend operator fun <R, O> UseCase2.UseCase<R, O>.invoke(request: R): Either<AppError, O> = execute(request)

/** The 0x-prefixed form of [address]. */
internal fun AddressUtils.asAddress(address: String): String = format(address)
