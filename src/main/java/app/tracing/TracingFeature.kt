/*
 * Configures tracing by passing span storage and serialization into BaseFeature, typed to SpanData
 * and batched as TRACES. Storage is a FeatureStorage named "tracing" that receives the consent
 * provider, context and logger. The same executorService goes to both the storage and BaseFeature.
 * The class adds no behaviour of its own, so all work runs in BaseFeature with these parts.
 */
package app.tracing

import android.content.Context
import app.common.TimeOffsetSource
import app.events.serialization.SpanEventMapper
import app.userinfo.storage.UserInfoProvider
import batch.FeatureType
import consent.ConsentProvider
import feature.BaseFeature
import java.util.concurrent.ExecutorService
import logs.sdk.SdkLogger
import network.NetworkInfoProvider
import span.CompositeSpanSerializer
import span.LegacySpanMapper
import spans.SpanEventMapperWrapper
import span.SpanSerializer
import storage.FeatureStorage
import trace.SpanData

internal class TracingFeature(
    consentProvider: ConsentProvider,
    context: Context,
    executorService: ExecutorService,
    timeProvider: TimeOffsetSource,
    networkInfoProvider: NetworkInfoProvider,
    userInfoProvider: UserInfoProvider,
    envName: String,
    internalLogger: SdkLogger,
    spanEventMapper: SpanEventMapper
) : BaseFeature<SpanData>(
    featureStorage =
        FeatureStorage(
            consentProvider,
            context,
            "tracing",
            executorService,
            internalLogger
        ),
    executorService = executorService,
    serializer =
        CompositeSpanSerializer(
            LegacySpanMapper(timeProvider, networkInfoProvider, userInfoProvider),
            SpanEventMapperWrapper(spanEventMapper),
            SpanSerializer(envName)
        ),
    batchType = FeatureType.TRACES,
    internalLogger = internalLogger
)
