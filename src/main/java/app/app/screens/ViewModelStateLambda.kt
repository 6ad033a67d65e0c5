package app.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.mapper.SupportItemMapper
import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState

/**
 * Builds the support view model from settings state.
 */
object ViewModelStateLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved once and shared, so both accessors map with the same SupportItemMapper.
        val supportMapper: SupportItemMapper = scope.get(SupportItemMapper::class, null, null)

        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            SettingsPropertyAccessor(supportMapper),
            ViewStateMapperGetter(supportMapper)
        )
    }
}
