/*
 * Builds a BaseFeature for LogEvent items from a FeatureStorage named "internal-logs", a
 * LogEventMapper and the INTERNAL_LOGS type; the one executor and logger passed in go to both the
 * storage and the base class.
 */
package app.lanvimex

import android.content.Context
import batch.FeatureType
import consent.ConsentProvider
import feature.BaseFeature
import java.util.concurrent.ExecutorService
import logs.sdk.SdkLogger
import mapper.LogEventMapper
import model.LogEvent
import storage.FeatureStorage

internal class LanviMexFeature(consentProvider: ConsentProvider, context: Context, executorService: ExecutorService, internalLogger: SdkLogger) : BaseFeature<LogEvent>(
    FeatureStorage(consentProvider, context, "internal-logs", executorService, internalLogger),
    executorService,
    LogEventMapper(),
    FeatureType.INTERNAL_LOGS,
    internalLogger
)
