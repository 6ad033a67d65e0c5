package app.fraudemitter

import app.fraudverdict.FraudVerdict
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands a verdict received by push to whoever is waiting for the verdict of that fraud id.
 */
interface EmitFraudVerdict {

    suspend operator fun invoke(params: Params)

    data class Params(val verdict: FraudVerdict)

    /** Emits into [verdicts], the stream the waiting side collects. */
    class Impl(private val verdicts: MutableSharedFlow<FraudVerdict>) : EmitFraudVerdict {
        override suspend fun invoke(params: Params) {
            verdicts.emit(params.verdict)
        }
    }
}
