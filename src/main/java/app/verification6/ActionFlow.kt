/*
 * Turns a flow of error-or-value results into a flow of store effects by wrapping each element, in
 * source order, in one task effect.
 */
package app.verification6

import app.functional.Either
import app.orb.verification.OrbVerificationState
import app.store.middleware.StoreEffect
import effects.Effects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionFlow(
    private val source: Flow<Either<Throwable, Any>>,
    owner: InjectorGraph,
    state: OrbVerificationState
) : Flow<StoreEffect> {
    private val owner = owner
    private val state = state
    override suspend fun collect(
        collector: FlowCollector<StoreEffect>
    ) = source.collect {
        // Errors are not filtered out here: a failed element is passed to QrCodeGenerationAction
        // just like a value.
        Effects.task(
            QrCodeGenerationAction(
                it, owner, state
            )
        ).let { collector.emit(it) }
    }
}
