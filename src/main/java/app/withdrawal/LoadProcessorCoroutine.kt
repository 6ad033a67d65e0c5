/*
 * Requests the sell processor through the reducer's use case and turns the Either result into
 * exactly one store action. A Left is logged as an error and maps to WalletEvent.Submitted. A
 * Right with no processor is logged as a warning and maps to WalletEvent.Confirmed. Any other
 * Right emits DorbeFenProcessorLoaded with the processor, a web view flag and the user's country
 * code.
 */
package app.withdrawal

import effects.Effects
import app.flags.FeatureFlag
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.offramp.WalletEvent
import app.dorbefen.GetDorbeFenProcessor
import app.store.middleware.StoreEffect

internal class LoadProcessorCoroutine(
    private val viewModel: PaymentFlowReducer,
) {

    suspend operator fun invoke(): StoreEffect.Action = when (
        val response = viewModel.getDorbeFenProcessorUseCase.execute(GetDorbeFenProcessor.ProcessorRequest.SellRequest)) {
        is Either.Right -> {
            val processorPayload = response.value.processor
            // Because processorPayload is a local val, the null check narrows it, so the else
            // branch passes a non-null processor into the event.
            when (processorPayload) {
                null -> {
                    viewModel.logger.warn(
                        LogFormatter.format(
                            LogTag.WithdrawTag,
                            "Processor is empty for this user.",
                        ),
                    )
                    Effects.action(EmptyProcessorResultProvider)
                }

                else -> Effects.action {
                    // The flag is computed inside the action lambda. For country code KE,
                    // ReceivesMobileP2pFlag on gives false and off gives true. Any other country
                    // code gives true whatever the flag says.
                    val isWebView = if (response.value.userCountryCode == "KE") {
                        !viewModel.getUserConfigurationValue.getValue(FeatureFlag.ReceivesMobileP2pFlag)
                    } else {
                        true
                    }
                    WalletEvent.DorbeFenProcessorLoaded(
                        processorPayload,
                        isWebView,
                        response.value.userCountryCode,
                    )
                }
            }
        }

        is Either.Left -> {
            viewModel.logger.error(
                LogFormatter.format(
                    LogTag.WithdrawTag,
                    "Loading processor failed with: ${response.value}",
                ),
            )
            Effects.action(ProcessorLoadFailedLambda)
        }
    }
}
