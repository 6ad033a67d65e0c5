package app.buysell5

import app.buysell3.AmountInputReducer
import haptics.Haptics
import keypad.KeypadInput
import currency.CurrencyFormatter
import app.time.DateTimeProvider
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating an [AmountInputReducer]. */
internal val CompositeServiceDefinition: Scope.(ParametersHolder) -> AmountInputReducer
  get() = {
    AmountInputReducer(
      hapticFeedback = this.get<Haptics>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
      statelessAmountInputHandler = this.get<KeypadInput>(),
      timeProvider = this.get<DateTimeProvider>(),
      logger = this.get<Logger2>(),
    )
  }
