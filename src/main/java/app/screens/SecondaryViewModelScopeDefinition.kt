package app.screens

import androidx.lifecycle.ViewModel
import app.di12.AppModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import source.wrapAsSource

/**
 * Builds a view model from the access state resolved in the scope.
 */
private val SecondaryViewModelScopeDefinition: Scope.(ParametersHolder) -> ViewModel =
    {
        AppModules.resolveAccessState(this).wrapAsSource()
    }
