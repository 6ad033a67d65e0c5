package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState

@Suppress("UNCHECKED_CAST")
class AccessStateSelectorB(
    private val ctx1: kh0.d_2,
) : Function1<AppState, Any?> {
    override fun invoke(state: AppState): Any? {
        // Same body as AccessStateSelectorA, so both return the same restoreCloudBackupState.
        return (
            ctx1.a(
                null, Function1::class, e0.o_2.h("app-access-state-selector")
            ) as Function1<AppState, AppAccessState>
        ).invoke(state).restoreCloudBackupState
    }
}
