package app.navigation4

import kotlinx.coroutines.withContext

class ObserveFlowLambda(val navigator: NavigationRouter) :
    suspend () -> Unit {

    override suspend operator fun invoke() {

        // initialize is not called directly; it runs inside the block handed to withContext.
        withContext(navigator.scope) {

            navigator.initialize()
        }
    }
}
