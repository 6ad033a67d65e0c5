package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** This flow shared in [scope] as a state, [initialValue] until the flow emits. */
fun <T> Flow<T>.sharedState(scope: CoroutineScope, sharingStarted: SharingStarted, initialValue: T): StateFlow<T> =
    stateIn(scope, sharingStarted, initialValue)
