package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.account.AccountBackupRepository
import app.di.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState

object AccountBackupViewModelLambda : (kh0.d_2, hh0.a_2) -> Any? {

    /**
     * The same mapper instance is passed into both the second and third arguments, so both derive
     * from one AccountBackupRepository lookup.
     */
    override fun invoke(p1: kh0.d_2, p2: hh0.a_2): Any? {
        val mapper = AccountBackupScreenMapper(p1.a(null, AccountBackupRepository::class, null))
        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState<AppState>(),
            p6.j_2(RestoreFieldSelector, StateUpdater).b(p6.d_2(mapper)),
            p6.j_2(RestoreFieldSelector, StateUpdater).b(p6.d_2(mapper)),
        )
    }
}
