/*
 * Requests buy-side processor data from presenter.virtualPaymentData and maps the Either result to
 * merchant events. A present processor produces two events launched together, one about the
 * processor and flow type and one about the country and currency. A missing processor is logged at
 * debug level and produces ProcessorEmpty. A failure is logged with its Left value and produces
 * ProcessorLoadingFailed.
 */
package app.deposit

import app.logging2.LogFormatter
import effects.Effects.launch as onIO
import effects.Effects.combine as parallel
import app.flags.FeatureFlag
import app.functional.Either
import app.logging2.LogTag
import app.dorbefen.GetDorbeFenProcessor
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect

class LoadProcessorAction(
    private val presenter: ProcessorViewModel,
) {
    suspend operator fun invoke(): StoreEffect {
        val response = presenter.virtualPaymentData.execute(
            GetDorbeFenProcessor.ProcessorRequest.BuyRequest,
        )

        return when (response) {
            is Either.Right -> {
                val data = response.value
                // A Right result can still carry a null processor, and that case falls through to
                // the run block below.
                data.processor?.let { processor ->
                    parallel(
                        onIO {
                            // isWebViewFlow is false only when the country is "KE" and
                            // ReceivesMobileP2pFlag is enabled. For example, "KE" with the flag
                            // off gives true.
                            PaymentEvent.MerchantEvent.ProcessorLoaded(
                                processor = processor,
                                isWebViewFlow = data.userCountryCode != "KE" || !presenter.featureFlags.isEnabled(FeatureFlag.ReceivesMobileP2pFlag),
                            )
                        },
                        onIO {
                            PaymentEvent.DorbeFenCountryDataLoaded(
                                selectedCountry = data.userCountryCode,
                                selectedCurrency = processor.currency,
                            )
                        },
                    )
                } ?: run {
                    presenter.logger.debug(
                        LogFormatter.format(
                            LogTag.DepositTag,
                            "Processor is empty for this user.",
                        ),
                    )
                    onIO {
                        PaymentEvent.MerchantEvent.ProcessorEmpty
                    }
                }
            }
            is Either.Left -> {
                // The Left value is written into the error log before the failure event is
                // emitted.
                presenter.logger.error(LogFormatter.format(LogTag.DepositTag, "Loading processor failed with: ${response.value}"))
                onIO {
                    PaymentEvent.MerchantEvent.ProcessorLoadingFailed
                }
            }
        }
    }
}
