package app.screens

import app.di12.AppModules
import app.utils.AppHelpers

/**
 * Exposes the app store directly as the source, with no state mapper applied.
 */
val transactionViewModelFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    AppHelpers.toSource(AppModules.appStore(scope))
}
