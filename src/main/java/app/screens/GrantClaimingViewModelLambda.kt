package app.screens

import app.di.resolveAccessState
import app.observable.ObservableUtils
import app.screen.deps.ScreenDependencies
import app.state2.AppState
import app.state2.GrantClaimingStateSelector
import app.state2.GrantClaimingStateUpdater

object GrantClaimingViewModelLambda : (kh0.d_2, hh0.a_2) -> Any? {

    override fun invoke(p1: kh0.d_2, p2: hh0.a_2): Any? {

        val mapper = GrantClaimingViewStateMapper(
            p1.a(null, ScreenDependencies::class, null)
        )
        val store = p1.resolveAccessState<AppState>()
        // Unlike the local-state view models, the mapped selector comes first and the store
        // second.
        return ObservableUtils.selectorViewModel(
            p6.j_2(GrantClaimingStateSelector, GrantClaimingStateUpdater).b(p6.d_2(mapper)),
            store
        )
    }
}
