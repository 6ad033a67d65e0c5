/*
 * Implements VisitorIdProvider by wiring a FingerprintCollector from the app context and API key
 * on first use, then turning its callback-style fetch into a suspending call. The lazy block
 * builds request contexts, client config, content-resolver, package, sensor and user providers, a
 * process-wide signals source and config-fetch dependencies, and wraps the collector in
 * VisitorIdFetchReference. getVisitorId invokes that reference with success and failure resumers
 * sharing one deferred, awaits it, and maps an error response to an AppError or a success to the
 * bare visitor id string.
 */
package fingerprint

import android.content.Context
import android.hardware.SensorManager
import android.os.UserManager
import async.Deferreds
import fingerprint.collect.ClientConfig
import fingerprint.collect.ConfigFetchParams
import fingerprint.collect.FingerprintCollector
import com.lanbetor.common.util.ResumeWithFailure
import com.lanbetor.common.util.ResumeWithSuccess
import com.lanbetor.domain.common.error.AppError
import config.ConfigDeobfuscator
import config.ConfigFetchDependencies
import content.ContentResolverAdapter
import app.welvelix.WelveLixCollector
import effects.Effects
import filter.StatusCodeFilter
import format.HexFormat
import app.functional.Either
import network.http.RequestContext
import obfuscation.ConfigObfuscator
import packages.PackageManagerInfoProvider
import request.ConfigRequest
import resolver.ContentResolverSignals
import sensors.SensorInfoProvider
import signals.SignalsConfiguration
import signals.SignalsFactory
import urls.ConfigFetchUrlBuilder
import users.UserManagerInfoProvider
import versions.ConfigVersions
import visitorid.ApiConfiguration
import visitorid.AppInfoProvider
import visitorid.FingerprintErrorResponse
import ip.lookup.RequestLimit
import visitorid.VisitorIdResponse

class FingerprintClient(
    private val context: Context,
    private val apiKey: String
) : VisitorIdProvider {

    // The client is built on first use
    private val clientLazy = lazy {
        // AppInfoProvider supplies the logger, app name and context that every later lookup and
        // system service call uses.
        val appInfo = AppInfoProvider(context)
        val apiConfiguration = ApiConfiguration(apiKey)

        // This context, with a status code filter, serves the fingerprint client; config fetching
        // below builds its own context with a null filter.
        val requestContext = RequestContext(
            appInfo.logger,
            StatusCodeFilter(listOf<Byte>(3, 7)),
        )

        val clientConfig = ClientConfig(
            requestContext = requestContext,
            endpointUrl = apiConfiguration.endpointUrl,
            apiKey = apiConfiguration.authToken,
            appIdentifier = appInfo.appName,
            packageName = appInfo.context.applicationInfo.packageName,
            verboseRequests = false,
            headers = apiConfiguration.headers
        )

        // If the context has no content resolver, the !! throws inside the initializer, so the
        // lazy value is not set and the next access runs the whole block again.
        val contentResolver = appInfo.context.contentResolver!!
        val contentResolverAdapter = ContentResolverAdapter(contentResolver)
        val contentResolverSignals = ContentResolverSignals(contentResolver)
        val effects = Effects()

        // Shared signals source, recreated when the configuration changes
        val signalsConfiguration = SignalsConfiguration()
        // Only the upper bound is checked here, and it throws before the shared SignalsFactory
        // state is touched.
        if (signalsConfiguration.version > 4) {
            throw IllegalArgumentException("Version must be in 1 .. 4 range")
        }
        // A configuration mismatch clears the cached instance so the creation step below rebuilds
        // it with the new configuration.
        if (SignalsFactory.configuration != signalsConfiguration) {
            SignalsFactory.instance = null
        }
        if (SignalsFactory.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized(SignalsFactory::class.java) {
                if (SignalsFactory.instance == null) {
                    SignalsFactory.instance = SignalsFactory.create(appInfo.context, signalsConfiguration)
                }
            }
        }
        val signalsSource = SignalsFactory.instance!!

        // The same signals source supplies appComponents and is also passed as the final argument.
        val welveLix = WelveLixCollector(
            contentResolverAdapter,
            contentSignalsProvider = contentResolverSignals,
            effects,
            PackageManagerInfoProvider(appInfo.context.packageManager),
            SensorInfoProvider(appInfo.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager),
            UserManagerInfoProvider(appInfo.context.getSystemService(Context.USER_SERVICE) as UserManager),
            packageName = appInfo.context.applicationInfo.packageName,
            appComponents = signalsSource.components,
            signalsSource,
        )

        val configFetchDependencies = ConfigFetchDependencies(
            ConfigFetchParams(
                requestContext = RequestContext(appInfo.logger, null),
                request = ConfigRequest(
                    apiKey = apiConfiguration.authToken,
                    appIdentifier = appInfo.appName,
                    range = ConfigVersions.supportedRange
                )
            ),
            ConfigFetchUrlBuilder(
                appInfo.context,
            ),
            ConfigDeobfuscator(ConfigObfuscator())
        )

        val fingerprintCollector = FingerprintCollector(
            clientConfig, welveLix,
            configFetchDependencies, HexFormat()
        )

        // The lazy value is this reference, so clientLazy.value is a two-argument function that
        // forwards the success and failure callbacks to the collector's getVisitorId.
        VisitorIdFetchReference(fingerprintCollector)
    }

    // Waits for the callback-based fetch and maps its result
    override suspend fun getVisitorId(): Either<AppError, String> {
        // The first call runs the whole initializer; later calls reuse the same collector.
        val fetchVisitorId = clientLazy.value
        val deferred = Deferreds.create()
        fetchVisitorId(ResumeWithSuccess(deferred), ResumeWithFailure(deferred))
        // Both callbacks complete the same deferred, so await suspends until either fires; the
        // cast is unchecked, so the type arguments are not verified at runtime.
        val response = deferred.await() as Either<FingerprintErrorResponse, VisitorIdResponse>

        val mapped: Either<AppError, VisitorIdResponse> = when (response) {
            is Either.Right -> Either.Right(response.value)
            is Either.Left -> {
                val error = response.value

                // A null description becomes an empty message, so each AppError gets a non-null
                // string.
                val errorMessage = error.description ?: ""

                // RequestLimit becomes FingerprintThrottleError and every other error becomes
                // FingerprintAPIError, both keeping the requestId.
                Either.Left(
                    when (error) {
                        is RequestLimit -> AppError.FingerprintThrottleError(
                            error.requestId, errorMessage
                        )
                        else -> AppError.FingerprintAPIError(error.requestId, errorMessage)
                    }
                )
            }
        }

        // Only visitorId survives from a success; a Left passes through unchanged.
        return when (mapped) {
            is Either.Right -> Either.Right(mapped.value.visitorId)
            is Either.Left -> mapped
        }
    }
}
