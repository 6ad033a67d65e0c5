/*
 * Calls presenter.withdrawProviders once and maps the Either to exactly one event. Right forwards
 * its value in WithdrawProvidersLoaded, and Left becomes WithdrawProvidersLoadingFailed with its
 * value discarded.
 */
package app.deposit

import effects.Effects.launch as onIO
import app.functional.Either
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect

/**
 * Loads the withdraw providers.
 */
class LoadProcessorSuspendLambda(
    private val presenter: ProcessorViewModel,
) {

    suspend operator fun invoke(): StoreEffect {
        return when (val response = presenter.withdrawProviders.execute()) {
            is Either.Right -> {
                onIO {
                    PaymentEvent.WithdrawProvidersLoaded(response.value)
                }
            }
            is Either.Left -> onIO {
                PaymentEvent.WithdrawProvidersLoadingFailed
            }
        }
    }
}
