/*
 * Returns the single CountryPickerStateSelector object on every call and never reads the Koin
 * scope or parameters passed in.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [CountryPickerStateSelector]. */
object CountryPickerStateSelectorProvider : Function2<Scope, ParametersHolder, CountryPickerStateSelector> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CountryPickerStateSelector = CountryPickerStateSelector
}
