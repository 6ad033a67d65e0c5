package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * FlowUtil's Flow.stateIn in the receiver-first form the screens call: [flow] shared as a state
 * flow in [scope], started as [started], showing [initialValue] until its first value.
 */
fun <T> collectInScope(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
    flow.stateIn(scope, started, initialValue)
