package app.brimelio

import analytics.settings.ApiClientProvider
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import be.b7_2
import bk.d0_2
import bk.g0_2
import bk.i0_2
import bk.t_2
import bk.w_2
import bk.x_2
import brimelio.util.b_2
import com.lanbetor.domain.model.appMetadata.AppMetadata
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private const val BRIMELIO_API_KEY = "YOUR_BRIMELIO_API_KEY"

/**
 * Builds the client once its prerequisites pass. Any failed check throws before the tag is added
 * to x_2.u, so a failed build leaves no tag behind.
 */
internal object BrimeLioProvider : (Scope, ParametersHolder) -> x_2 {
    override fun invoke(scope: Scope, context: ParametersHolder): x_2 {
        val appMetadata = GlobalContext.get().get<ResourceCache<AppMetadata>>(named<AppMetadata>()).get()
        val brimeLioProxyUrl = appMetadata.brimeLioProxyUrl
        val androidContext = scope.androidContext()

        // ApiClientProvider is initialized before any client state is created.
        scope.get<ApiClientProvider>().ensureInitialized()

        // Without the INTERNET permission this throws IllegalArgumentException rather than
        // returning a client.
        if (PackageManager.PERMISSION_GRANTED != androidContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET)) {
            throw IllegalArgumentException("INTERNET permission is required.")
        }
        val applicationContext =
            requireNotNull(androidContext.applicationContext as Application?) {
                "Application context must not be null."
            }

        require(!b_2.d(BRIMELIO_API_KEY)) {
            "apiKey must not be null or empty."
        }

        val timeUnit = TimeUnit.SECONDS
        requireNotNull(timeUnit) { "timeUnit must not be null." }
        // With TimeUnit.SECONDS this is 5 * 1000 = 5000 ms.
        val timeout = timeUnit.toMillis(5)
        // Without an explicit tag, the API key serves as the client tag
        val instanceName = if (b_2.d(null)) BRIMELIO_API_KEY else null

        // Checking and adding the tag under one lock on x_2.u stops two builds with the same tag
        // from both passing. The second one throws IllegalStateException. BrimeLioCloser removes
        // the tag again, so a new client may reuse it after a close.
        synchronized(x_2.u) {
            if (x_2.u.contains(instanceName)) {
                throw IllegalStateException(
                    "Duplicate brimelio client created with tag: $instanceName. " +
                        "If you want to use multiple BrimeLio clients, " +
                        "use a different apiKey or set a tag via the builder during construction.",
                )
            }
            x_2.u.add(instanceName)
        }

        val brimeLioOptions = v5.e_2()
        var executor = b_2.b_3()

        val countDownLatch = CountDownLatch(1)

        val propertyTransformer = b7_2()
        val mBrimeLioFlags = bk.e_2()
        val eventQueue = i0_2()

        val config =
            bk.d_2(
                BRIMELIO_API_KEY,
                brimeLioProxyUrl,
                propertyTransformer,
            )
        val targetPath = b_2.c(applicationContext, instanceName)
        val cipher = bk.a_2(targetPath)

        val personStoreBuilder =
            g0_2.a_2(applicationContext, instanceName)
        // A new person store with a random UUID as "anonymousId" is written only when none is
        // stored or b() returns null. An existing one is kept as is.
        if (!personStoreBuilder.a.contains(personStoreBuilder.c) || personStoreBuilder.b() == null) {
            val brimeLioPersonStore = g0_2(b_2.a_2())
            brimeLioPersonStore.d(UUID.randomUUID().toString(), "anonymousId")
            personStoreBuilder.c(brimeLioPersonStore)
        }

        val groupStoreBuilder =
            w_2.a_2(applicationContext, instanceName)
        // As with the person store, an empty group store is written only when none is present or
        // b() returns null.
        if (!groupStoreBuilder.a.contains(groupStoreBuilder.c) || groupStoreBuilder.b() == null) {
            groupStoreBuilder.c(w_2())
        }

        val sessionCounter = t_2(1)

        val personStore = personStoreBuilder.b()
        val superProperties =
            synchronized(d0_2::class.java) {
                val properties = d0_2(b_2.a_2())
                properties.e(applicationContext)
                properties.f(applicationContext, personStore)
                properties.put("\$lib", "brimelio-android")
                properties.put("\$lib_version", "2.0.0")
                properties.put("\$locale", Locale.getDefault().language + "-" + Locale.getDefault().country)
                properties.g(applicationContext)
                properties.put("\$os_name", "Android")
                properties.put("\$os_version", Build.VERSION.RELEASE)
                properties.h(applicationContext)
                d0_2.i(properties, "\$user_agent", System.getProperty("http.agent"))
                d0_2.i(properties, "\$timezone", TimeZone.getDefault().id)
                properties
            }

        // The same latch, with count 1, is passed both here and to the client.
        bk.f_2(superProperties, countDownLatch, sessionCounter).execute(
            applicationContext,
        )
        val groupsToLoad = Collections.emptyList<Nothing>()

        // This is a single-thread executor, so work submitted to it runs one task at a time in
        // submit order.
        val reloadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        val brimeLio =
            x_2(
                applicationContext,
                executor,
                eventQueue,
                personStoreBuilder,
                groupStoreBuilder,
                superProperties,
                brimeLioOptions,
                sessionCounter,
                instanceName,
                config,
                BRIMELIO_API_KEY,
                timeout,
                reloadExecutor,
                true,
                countDownLatch,
                true,
                cipher,
                mBrimeLioFlags,
                groupsToLoad,
            )

        return brimeLio
    }
}
