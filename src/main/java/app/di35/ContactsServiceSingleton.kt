package app.di35

import app.amountinput.AmountInputReducer
import haptics.Haptics
import app.signup.IsUserVerified
import app.time.DateTimeProvider
import hh0.a_2
import keypad.KeypadInput
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds an AmountInputReducer on every call. Its four dependencies are positional and must match
 * the constructor order. The second parameter is unused.
 */
val ContactsServiceSingleton: Function2<d_2, a_2, AmountInputReducer> =
    { scope, it ->
        AmountInputReducer(
            scope.a(null, Haptics::class, null) as Haptics,
            scope.a(null, DateTimeProvider::class, null) as DateTimeProvider,
            scope.a(null, KeypadInput::class, null) as KeypadInput,
            scope.a(null, IsUserVerified::class, null) as IsUserVerified,
        )
    }
