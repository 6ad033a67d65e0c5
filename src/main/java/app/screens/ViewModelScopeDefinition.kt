package app.screens

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.utils.wrapAsSource
import app.di12.AppModules.resolveAccessState

/**
 * Builds a view model from the access state resolved in the scope.
 */
internal val ViewModelScopeDefinition: Scope.(ParametersHolder) -> ViewModel =
    {
        resolveAccessState().wrapAsSource()
    }
