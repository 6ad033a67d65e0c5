/*
 * Reduces the selected access state to a pair of its accountPickerState and cloudBackupAccount,
 * with both halves typed only as Any?.
 */
package app.di21

import accountrecovery.AppAccessState
import app.state2.AppState

class AccessStatePairMapperA(
    private val selector: Function1<AppState, AppAccessState>,
) : Function1<AppState, Pair<Any?, Any?>> {
    override fun invoke(state: AppState): Pair<Any?, Any?> {
        return selector.invoke(state).run { accountPickerState to cloudBackupAccount }
    }
}
