package app.navigation4

import concurrency.runWithin

/**
 * Initialises the router, then refreshes the session, on the router's dispatcher.
 */
class RefreshSessionJob(private val viewModel: NavigationRouter) {
    suspend operator fun invoke() {
        viewModel.scope.runWithin {
            // initialize finishes before refreshSession is called, since both run sequentially in
            // one block.
            viewModel.initialize()
            viewModel.refreshSession()
        }
    }
}
