/*
 * Builds the middleware's per-action function, wiring the store and bloc into each handler.
 */
package app.bloc

import org.reduxkotlin.Store

class MiddlewareFactory(
        private val store: Store<Any>,
        private val bloc: Bloc<Any>
) : ((Any) -> Any) -> (Any) -> Any {

    /**
     * Called with the next link in the chain. Each call returns a new handler that wraps it.
     */
    override fun invoke(next: (action: Any) -> Any): (action: Any) -> Any {
        return BlocActionHandler(
                next = next,
                store = store,
                bloc = bloc
        )
    }
}
