/*
 * Koin definition for a view model built from the store and two getters, SettingsPropertyAccessor
 * and ViewStateMapperGetter. Both getters are given the same SupportItemMapper resolved from the
 * scope.
 */
package app.screens

import app.support.mapper.SupportItemMapper
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

object ViewModelStateLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val supportMapper: SupportItemMapper = scope.get(null, SupportItemMapper::class, null)

        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            SettingsPropertyAccessor(supportMapper),
            ViewStateMapperGetter(supportMapper)
        )
    }
}
