package app.screens

import app.di.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.MixedSelectors
import app.state2.StateCopyFunction

object MixedStateViewModelLambda : (kh0.d_2, hh0.a_2) -> Any? {

    /**
     * No mapper is applied here, and both arguments are the same bare selector and updater pair.
     */
    override fun invoke(p1: kh0.d_2, p2: hh0.a_2): Any? {
        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState<AppState>(),
            p6.j_2(MixedSelectors, StateCopyFunction),
            p6.j_2(MixedSelectors, StateCopyFunction)
        )
    }
}
