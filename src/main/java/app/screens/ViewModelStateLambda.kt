package app.screens

import app.support.mapper.SupportItemMapper
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get
import app.di.callforms.StoreResolver

/**
 * Builds the support view model from settings state.
 */
object ViewModelStateLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // Resolved once and shared, so both accessors map with the same SupportItemMapper.
        val supportMapper: SupportItemMapper = scope.get(null, SupportItemMapper::class, null)

        return ObservableUtils.createViewModel(
            StoreResolver.resolve(scope),
            SettingsPropertyAccessor(supportMapper),
            ViewStateMapperGetter(supportMapper)
        )
    }
}
