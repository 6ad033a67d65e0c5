package app.screens

import app.di.resolveAccessState
import app.utils.AppHelpers

/**
 * Builds the shared state view model by wrapping the access state resolved from the scope as a
 * source.
 */
object SharedStateViewModelInitializer : Function2<kh0.d_2, hh0.a_2, SharedStateViewModel> {
    override fun invoke(
        scope: kh0.d_2,
        parametersHolder: hh0.a_2,
    ): SharedStateViewModel {
        return AppHelpers.wrapAsSource(scope.resolveAccessState())
    }
}
