/*
 * Parses a JSON message from a web view, logs it, and maps its "action" field to a store effect:
 * navigation, a merchant contact event, a deposit submission, a clipboard copy, or opening an
 * external app. Unknown actions, and any exception thrown while parsing or building the effect,
 * give NoEffect after logging. The deposit branch awaits the transaction call directly and reports
 * its outcome through the callbacks. It batches that outcome with the identifier-saving effect and
 * an analytics event. The callbacks let the caller react to back, failure and app-open outcomes.
 */
package app.p2p3

import app.logging2.LogFormatter
import effects.Effects
import analytics3.AnalyticsEvent
import app.backup.flow.NavigationAction
import app.functional.Either
import app.logging2.LogTag
import app.openexternal.OpenExternalAppUseCase
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.store.middleware.StoreEffect
import com.lanbetor.R
import org.json.JSONObject
import app.deposit.request.DepositTransactionRequest

suspend fun handleWebViewAction(
  payload: String,
  reducerEffects: DepositP2PReducerEffects,
  state: DepositState,
  onBackClicked: () -> Unit,
  onTransactionFailed: () -> Unit,
  onSignMessageResult: (Boolean) -> Unit
): StoreEffect {
  return try {
    // A malformed payload makes JSONObject throw, and get("action") throws when the key is
    // missing; the catch below turns both into NoEffect.
    val action = JSONObject(payload)
    reducerEffects.logger.info(
      LogFormatter.format(
        LogTag.Deposit,
        "Web view action ${action.get("action")} with payload: $action"
      )
    )

    // The value is compared with string literals by equality, so a missing match or a non-string
    // value falls through to else.
    when (action.get("action")) {
      "backToFlow" -> {
        Effects.just { PaymentEvent.BackToFlow }
      }

      "whatsApp" -> {
        Effects.just {
          PaymentEvent.MerchantEvent.OnMerchantContactClicked(state.dorbeFen.selectedMerchant.phoneNumber)
        }
      }

      "depositInitiated" -> {
        // The confirmation code serves both as the stored identifier and as the request's
        // transactionId.
        val transactionDetails: String =
          reducerEffects.optStringParam(action, "confirmationCode")
        val effect1 = Effects.suspendEffect {
          reducerEffects.setDorbeFenTransactionIdentifier.execute(transactionDetails)
        }

        val analyticsEffect = Effects.just { AnalyticsEvent.DepositMpesaRequestSubmitted }

        val txn = state.dorbeFen.merchantTransactionDescription
        // Fiat and crypto amounts come from the merchant transaction description, while the
        // processor's provider computes the fee from state.amount.
        val request = DepositTransactionRequest(
          transactionId = transactionDetails,
          amountInFiat = txn.amount,
          amountInCrypto = txn.amountCrypto,
          merchantId = state.dorbeFen.selectedMerchant.id,
          fee = state.dorbeFen.processor.provider.calculateFee(state.amount),
          currency = state.dorbeFen.processor.currency
        )

        // The call runs here during handling, not inside an effect. Both branches give NoEffect,
        // so the result only picks the callback and the logging.
        val effect2 = when (val result =
          reducerEffects.createDepositDorbeFenTransaction.execute(request)) {
          is Either.Right -> {
            // A Right result calls onTransactionFailed.
            onTransactionFailed()
            StoreEffect.NoEffect
          }

          is Either.Left -> {
            reducerEffects.logger.error(
              LogFormatter.format(
                LogTag.Deposit,
                "DorbeFen deposit failed: ${result.value}"
              )
            )
            onBackClicked()
            StoreEffect.NoEffect
          }
        }

        Effects.batch(
          effect1,
          analyticsEffect,
          effect2
        )
      }

      "exitFlow" -> {
        Effects.just { NavigationAction.GoToIntro }
      }

      "copyToClipboard" -> {
        // Copies the "text" field, then returns a message effect with the localized
        // copied-to-clipboard toast.
        Effects.suspendReturning {
          val text = reducerEffects.optStringParam(action, "text")
          reducerEffects.saveToClipboard.execute(text)
          Effects.just { NavigationAction.ShowMessage(reducerEffects.stringProvider.getString(R.string.Toast_Copied_To_Clipboard)) }
        }
      }

      "openExternalApp" -> {
        // The "app" field is used as both arguments of the open request below.
        val packageName = reducerEffects.optStringParam(action, "app")
        Effects.suspendEffect {
          // A Left result counts as not opened, so onSignMessageResult always gets a Boolean, and
          // that Boolean chooses info or error logging.
          val appOpened = when (val result = reducerEffects.openExternalApp.execute(
            OpenExternalAppUseCase.Request(packageName, packageName)
          )) {
            is Either.Right -> result.value
            is Either.Left -> false
          }

          onSignMessageResult(appOpened)

          if (appOpened) {
            reducerEffects.logger.info(
              LogFormatter.format(
                LogTag.Deposit,
                "Successfully opened external app with package name: $packageName"
              )
            )
          } else {
            reducerEffects.logger.error(
              LogFormatter.format(
                LogTag.Deposit,
                "Failed to open external app with package name: $packageName"
              )
            )
          }
        }
      }

      else -> StoreEffect.NoEffect
    }
  } catch (ex: Exception) {
    // The raw payload is logged because the failure may have come before action was parsed.
    reducerEffects.logger.error(
      LogFormatter.format(
        LogTag.Deposit,
        "parsing error $ex\nwith message: $payload"
      )
    )

    StoreEffect.NoEffect
  }
}
