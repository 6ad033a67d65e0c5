package app.fraud2.di

import app.fraud2.FraudVerdictSilentPushHandler
import app.fraud2.SilentPushHandler
import app.fraudemitter.EmitFraudVerdict
import app.fraudverdict.FraudVerdict
import kotlinx.coroutines.flow.MutableSharedFlow
import app.events.AndroidIdProvider
import app.events.CompositeDeviceId
import app.events.GsfIdProvider
import app.events.MediaDrmIdProvider
import app.events.PseudoDeviceIdProvider
import app.events.RandomIdProvider
import app.fraud.FraudIngestInterceptor
import app.metadata.AppMetadataProvider
import app.fraud.FraudOperationsProtector
import app.fraud.ProtectedOperationList
import graphql.operations.RequestChallengeOperationSpec
import graphql.operations.SignUpOperationSpec
import deviceid.ApiRequestFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import verdict.WaitFraudVerdict
import keys.PublicKeyProvider

/** Name of the stream that carries fraud verdicts received by silent push to whoever waits for them. */
const val FRAUD_VERDICTS = "fraud_verdicts"

/** Names of the two device ids the fraud-ingest interceptor sends: the composite device id and the GSF id. */
const val DEVICE_UNIQUE_ID = "device_unique_id"
const val GSF_ID = "gsf_id"

/**
 * The fraud engine's silent pushes: LanbetorMessagingService hands each push to the
 * SilentPushHandler, which emits the verdict it carries into the shared verdict stream; and the
 * fraud-ingest interceptor, which waits on that stream, with the two device ids it sends.
 */
val fraudModule = module {
    single(named(FRAUD_VERDICTS)) { MutableSharedFlow<FraudVerdict>(replay = 1) }
    single<EmitFraudVerdict> { EmitFraudVerdict.Impl(get(named(FRAUD_VERDICTS))) }
    single<SilentPushHandler> { FraudVerdictSilentPushHandler(get(), get()) }
    single<ApiRequestFactory>(named(DEVICE_UNIQUE_ID)) {
        CompositeDeviceId(
            AndroidIdProvider(androidContext().contentResolver),
            MediaDrmIdProvider(),
            PseudoDeviceIdProvider(),
            RandomIdProvider(),
            get(),
        )
    }
    single<ApiRequestFactory>(named(GSF_ID)) { GsfIdProvider(androidContext(), get()) }
    single {
        FraudIngestInterceptor(
            get(), get(), get(), get(named(DEVICE_UNIQUE_ID)), get(named(GSF_ID)),
            // The app metadata as the provider holds it at each call.
            { get<AppMetadataProvider>().getAppMetadata() }, get(), get(), get(), get(), get(),
        )
    }
    single<PublicKeyProvider> { PublicKeyProvider.Impl(get()) }
    single<WaitFraudVerdict> { WaitFraudVerdict.Impl(get<MutableSharedFlow<FraudVerdict>>(named(FRAUD_VERDICTS))) }
    // The operations the interceptor sends to the fraud engine: sign-up, and the challenge of a restored account.
    single<FraudOperationsProtector> { ProtectedOperationList(listOf(SignUpOperationSpec(), RequestChallengeOperationSpec())) }
}
