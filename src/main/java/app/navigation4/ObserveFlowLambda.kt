package app.navigation4

import aa.a_2

class ObserveFlowLambda(val navigator: NavigationRouter) :
    suspend () -> Unit {

    override suspend operator fun invoke() {

        // initialize is not called directly; it runs inside the block handed to a_2.D.
        a_2.D(navigator.scope) {

            navigator.initialize()
        }
    }
}
