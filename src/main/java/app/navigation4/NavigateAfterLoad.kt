/*
 * Within the router scope's runWithin block, runs LoopWhileNavigatingLambda through runIfEnabled,
 * then navigates to the target's route.
 */
package app.navigation4

import concurrency.runWithin

class NavigateAfterLoad(private val viewModel: NavigationRouter, private val target: Route) {
    suspend operator fun invoke() {
        viewModel.scope.runWithin {
            viewModel.runIfEnabled(LoopWhileNavigatingLambda(viewModel)::invoke)
            viewModel.routes.navigate(target.route)
        }
    }
}
