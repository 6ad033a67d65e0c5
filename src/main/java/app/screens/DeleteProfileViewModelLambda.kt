package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.account.DeleteProfileRepository
import app.di.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState

object DeleteProfileViewModelLambda : (kh0.d_2, hh0.a_2) -> Any? {

    /**
     * This has the same shape as the account backup view model: one DeleteProfileViewStateMapper
     * instance goes into both the second and third arguments.
     */
    override fun invoke(p1: kh0.d_2, p2: hh0.a_2): Any? {
        val mapper = DeleteProfileViewStateMapper(p1.a(null, DeleteProfileRepository::class, null))

        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState<AppState>(),
            p6.j_2(RestoreFieldSelector, StateUpdater).b(p6.d_2(mapper)),
            p6.j_2(RestoreFieldSelector, StateUpdater).b(p6.d_2(mapper))
        )
    }
}
