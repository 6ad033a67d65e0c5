/*
 * Loads the amount picker's data for one country and turns it into a batch of store effects
 * launched together. It first fetches the country list and stops early if countryCode is absent.
 * Otherwise it fetches a pkid, requests deposit data for the user, environment and country, and
 * fans the result out into events for limits, methods, duration and a screen. Method selection and
 * the default amount depend on flags in config. On a failed request the work is handed to
 * owner.onDepositDataLoadingFailed.
 */
package app.deposit

import app.deposit3.DepositDataRequest
import app.logging2.LogFormatter
import effects.Effects.launch as onIO
import effects.Effects.launch as onIOSuspend
import effects.Effects.combine as parallel
import app.functional.Either
import app.logging2.LogTag
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import analytics3.Screen
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

class LoadAmountPickerAction(
    private val owner: TransactionRepository,
    private val userId: String,
    private val countryCode: String,
    private val config: DepositState,
) {
    suspend operator fun invoke(state: EffectScope): StoreEffect {
        val countries = state.unwrap(owner.countriesUseCase.execute())
        // An empty country list also takes this branch, so deposit is disabled whenever the
        // current country cannot be confirmed.
        if (countries.none { it.code == countryCode }) {
            owner.logger.debug(LogFormatter.format(LogTag.DepositTag, "Current country not available screen opened"))
            return parallel(
                onIO { PaymentEvent.CountryDataLoaded(countryCode = countryCode, countryName = userId) },
                onIO { PaymentEvent.EnableDeposit(enabled = false) },
            )
        }

        owner.logger.debug(LogFormatter.format(LogTag.DepositTag, "Amount picker data loading started"))

        val pkid = state.unwrap(owner.pkidUseCase.execute())
        // The env string comes from owner.isProduction, which gives "production" when true and
        // "staging" otherwise.
        val data = owner.depositDataUseCase.execute(
            DepositDataRequest(
                userId = userId,
                env = if (owner.isProduction) "production" else "staging",
                pkid = pkid,
                countryCode = countryCode,
            )
        )

        return when (data) {
            is Either.Right -> {
                val depositData = data.value
                owner.logger.debug(LogFormatter.format(LogTag.DepositTag, "Amount picker data loading ended"))
                parallel(
                    onIO { PaymentEvent.EnableDeposit(enabled = true) },
                    onIO { PaymentEvent.LimitLoaded(min = depositData.minAmount) },
                    onIO { PaymentEvent.CountryDataLoaded(countryCode = countryCode, countryName = userId) },
                    onIO { Screen.DepositBrariBex },
                    onIO { PaymentEvent.MethodsFetched(methods = depositData.depositMethods) },
                    onIO { PaymentEvent.DurationLoaded(duration = depositData.duration) },
                    when {
                        // Returning from the methods screen takes precedence, so no automatic
                        // method selection happens in that case even if the selected method is no
                        // longer offered.
                        config.returnedFromMethods -> onIO { PaymentEvent.ReturnedFromMethods }
                        // Picks the first offered method only when the current selection is not in
                        // the list. The isNotEmpty check keeps first() from throwing on an empty
                        // list, which yields StoreEffect.None instead.
                        config.selectedMethod !in depositData.depositMethods && depositData.depositMethods.isNotEmpty() ->
                            onIO {
                                PaymentEvent.MethodSelected(method = depositData.depositMethods.first())
                            }
                        else -> StoreEffect.None
                    },
                    if (config.userChangedAmount) StoreEffect.None else onIO {
                        // Only reached when the user has not changed the amount, so the amount is
                        // reset to the minimum, converted with toString. A user-edited amount is
                        // left untouched.
                        PaymentEvent.AmountUpdated(amount = depositData.minAmount.toString())
                    },
                )
            }
            is Either.Left -> onIOSuspend { owner.onDepositDataLoadingFailed() }
        }
    }
}
