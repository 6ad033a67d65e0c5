/*
 * Initialises the router once, then applies one of four navigation strategies to the same target
 * string, chosen by the action value.
 */
package app.navigation4

import app.navigation4.ModalKind

/**
 * Initialises the router, then navigates to [value] in the way [action] asks for.
 */
class ApplyPendingAction(
    private val viewModel: NavigationRouter,
    private val action: ModalKind,
    private val value: String
) {
    suspend operator fun invoke() {
        // Runs before every branch, so each strategy acts on an initialised router.
        viewModel.initialize()
        when (action) {
            ModalKind.Navigate -> viewModel.routes.navigate(value)
            ModalKind.ClearAndNavigate -> {
                viewModel.routes.clear(value)
                viewModel.routes.navigate(value)
            }

            ModalKind.NavigateIfChanged -> {
                // Skips navigation when the current route name already equals value.
                if (viewModel.routes.name != value) {
                    viewModel.routes.navigate(value)
                }
            }

            ModalKind.RunThenNavigate -> {
                viewModel.runIfEnabled(LoopWhileNavigatingLambda(viewModel)::invoke)
                viewModel.routes.navigate(value)
            }
        }
    }
}
