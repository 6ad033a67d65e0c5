/*
 * Projects the selector's access state into an (accountPickerState, cloudBackupAccount) pair whose
 * element types are erased to Any?.
 */
package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState

class AccessStatePairMapperB(
    private val selector: Function1<AppState, AppAccessState>,
) : Function1<AppState, Pair<Any?, Any?>> {
    override fun invoke(state: AppState): Pair<Any?, Any?> {
        return selector.invoke(state).run { accountPickerState to cloudBackupAccount }
    }
}
