/*
 * Builds an AmountInputReducer by resolving Haptics, DateTimeProvider, KeypadInput and
 * IsUserVerified from the Koin scope, passed in that constructor order; the ParametersHolder is
 * unused.
 */
package app.di35

import app.amountinput.AmountInputReducer
import haptics.Haptics
import app.signup.IsUserVerified
import app.time.DateTimeProvider
import org.koin.core.parameter.ParametersHolder
import keypad.KeypadInput
import org.koin.core.scope.Scope

/**
 * If any of the four lookups has no binding, Koin throws before the reducer is created.
 */
val ContactsServiceSingleton: Function2<Scope, ParametersHolder, AmountInputReducer> =
    { scope, it ->
        AmountInputReducer(
            scope.get<Haptics>(Haptics::class, null, null),
            scope.get<DateTimeProvider>(DateTimeProvider::class, null, null),
            scope.get<KeypadInput>(KeypadInput::class, null, null),
            scope.get<IsUserVerified>(IsUserVerified::class, null, null),
        )
    }
