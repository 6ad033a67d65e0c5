/*
 * Suspending effect that decides where the deposit flow goes once country data is needed. With
 * skipCountryLoad set it dispatches the Mpesa amount-picker screen without loading; otherwise it
 * calls loader.load() and logs the outcome. Both success and failure lead to
 * LoadAmountPickerAction, with the country and currency already in state winning when present. The
 * one exception is a failure with no chosen country, which runs CountryPickerFlow.
 */
package app.deposit

import analytics3.Screen
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.payment.event.DepositState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

public class CountryLoadingEffect(
  private val skipCountryLoad: Boolean,
  private val loader: AccountPickerScreen,
  private val state: DepositState,
) : suspend (EffectScope) -> StoreEffect {
  override suspend fun invoke(scope: EffectScope): StoreEffect {
    // Checked first, so load() is never called when the flag is set.
    if (skipCountryLoad) {
      return Effects.dispatch(CountryLoadedSupplier)
    }
    when (val result = loader.load()) {
      is Either.Right -> {
        loader.logger.logDebug(LogFormatter.format(LogTag.DepositTag.tag, "Country data loading succeeded"))
        // A country already chosen in the state takes precedence over the loaded one
        val (countryCode, currency) = if (state.selectedCountry.length != 0) {
          Pair(state.selectedCountry, state.selectedCurrency)
        } else {
          // The loaded value is destructured as (countryCode, currency), so its first component
          // must be the code.
          result.value
        }
        return Effects.execute(
          LoadAmountPickerAction(
            loader = loader,
            currency = currency,
            countryCode = countryCode,
            state = state,
          )
        )
      }
      is Either.Left -> {
        loader.logger.logDebug(LogFormatter.format(LogTag.DepositTag.tag, "Country data loading failed"))
        // After a failed load an empty selectedCountry means no country is known at all, so the
        // picker flow runs instead of the amount picker.
        if (state.selectedCountry.length == 0) {
          return Effects.execute(CountryPickerFlow(loader))
        }
        return Effects.execute(
          LoadAmountPickerAction(
            loader = loader,
            countryCode = state.selectedCountry,
            currency = state.selectedCurrency,
            state = state,
          )
        )
      }
    }
  }

  public object CountryLoadedSupplier : Function0<Screen.DepositMpesaAmountPicker> {
    public override operator fun invoke(): Screen.DepositMpesaAmountPicker = Screen.DepositMpesaAmountPicker
  }
}
