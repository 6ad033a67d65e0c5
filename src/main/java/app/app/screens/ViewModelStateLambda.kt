package app.screens

import app.support.mapper.SupportItemMapper
import viewmodel.ObservableUtils
import app.di12.AppModules.resolveAccessState
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Builds the support view model from settings state.
 */
object ViewModelStateLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // Resolved once and shared, so both accessors map with the same SupportItemMapper.
        val supportMapper: SupportItemMapper = scope.get(null, SupportItemMapper::class, null)

        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            SettingsPropertyAccessor(supportMapper),
            ViewStateMapperGetter(supportMapper)
        )
    }
}
