package app.buysell5

import app.buysell3.AmountInputReducer
import haptics.Haptics
import parameters.InstanceContext
import scope.Scope2
import keypad.KeypadInput
import currency.CurrencyFormatter
import app.time.DateTimeProvider
import app.logging2.Logger2

/** `single` definition creating an [AmountInputReducer]. */
internal val CompositeServiceDefinition: Scope2.(InstanceContext) -> AmountInputReducer
  get() = {
    AmountInputReducer(
      haptics = this.get<Haptics>(),
      currencyFormatter = this.get<CurrencyFormatter>(),
      keypad = this.get<KeypadInput>(),
      dateTimeProvider = this.get<DateTimeProvider>(),
      logger = this.get<Logger2>(),
    )
  }
