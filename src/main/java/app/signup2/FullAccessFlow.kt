/*
 * Loads the signup contracts through the reducer's querySignupContracts source, logs the start
 * under AppAccessTag, and dispatches SignupContractsLoaded with the loaded value; each call builds
 * a fresh flow around the shared SignupReducer.
 */
package app.signup2

import accountrecovery.WelcomeEvent
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.PresentableAppError
import effects.dispatch

class FullAccessFlow internal constructor(
  private val reducer: SignupReducer,
) {
  suspend operator fun invoke(effect: EffectScope): StoreEffect {
    reducer.logger.log(LogFormatter.format(LogTag.AppAccessTag, "Full access flow started"))

    // Wrap a loading failure so it can be presented to the user
    val result = when (val contracts = reducer.querySignupContracts.execute()) {
      is Either.Right -> Either.Right(contracts.value)
      is Either.Left -> Either.Left(PresentableAppError.LoadingContract(contracts.value))
    }
    // Only a Left is rewrapped, so bind sees a presentable error, and the dispatch below is
    // reached only once bind returns a contract value.
    val contract = effect.bind(result)

    return dispatch { WelcomeEvent.SignupContractsLoaded(contract) }
  }
}
