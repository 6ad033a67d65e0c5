package app.screens

import appstore.StoreResolver
import params.InstanceContext
import scoping.Scope2
import app.support.mapper.SupportItemMapper
import viewmodel.ObservableUtils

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
