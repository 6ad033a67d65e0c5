package app.fraud2.di

import app.fraud2.FraudVerdictSilentPushHandler
import app.fraud2.SilentPushHandler
import app.fraudemitter.EmitFraudVerdict
import app.fraudverdict.FraudVerdict
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.qualifier.named
import org.koin.dsl.module
import verdict.WaitFraudVerdict

/** Name of the stream that carries fraud verdicts received by silent push to whoever waits for them. */
const val FRAUD_VERDICTS = "fraud_verdicts"

/**
 * The fraud engine's silent pushes: LanbetorMessagingService hands each push to the
 * SilentPushHandler, which emits the verdict it carries into the shared verdict stream.
 */
val fraudModule = module {
    single(named(FRAUD_VERDICTS)) { MutableSharedFlow<FraudVerdict>(replay = 1) }
    single<EmitFraudVerdict> { EmitFraudVerdict.Impl(get(named(FRAUD_VERDICTS))) }
    single<SilentPushHandler> { FraudVerdictSilentPushHandler(get(), get()) }
    single<WaitFraudVerdict> { WaitFraudVerdict.Impl(get<MutableSharedFlow<FraudVerdict>>(named(FRAUD_VERDICTS))) }
}
