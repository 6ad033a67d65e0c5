/*
 * Holds process-wide SDK settings and collaborators as mutable globals, which SdkComponent reads
 * when it initializes. Most collaborators start as no-op or default instances and are replaced by
 * assignment; the two executors are lateinit and have no default.
 */
package sdk.core

import com.datadog.android.core.internal.privacy.NoOpConsentProvider
import com.datadog.android.core.internal.privacy.ConsentProvider
import com.datadog.android.core.internal.system.SystemInfoProvider
import android.content.Context
import com.datadog.android.core.internal.system.NoOpSystemInfoProvider
import com.datadog.android.core.internal.net.info.NetworkInfoProvider
import com.datadog.android.core.internal.net.info.NoOpNetworkInfoProvider
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object SdkConfig {

  val initialized = AtomicBoolean(false)
  internal var logger: yj.c_2? = null
  /**
   * A weak reference, so holding it does not keep a Context from being garbage collected; it
   * starts empty.
   */
  internal var contextRef: WeakReference<Context?> = WeakReference(null)
  /**
   * 45 seconds, which is 45000 ms; the short timeout below is 5000 ms.
   */
  val DEFAULT_LONG_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(45)
  val DEFAULT_SHORT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)
  /**
   * Reading either executor before it is assigned throws UninitializedPropertyAccessException.
   */
  internal lateinit var persistenceExecutorService: ExecutorService
  internal lateinit var uploadExecutorService: ScheduledThreadPoolExecutor
  internal var featureRegistry: v8.d_2 = v8.d_2(emptyList())
  internal var sessionManager: NetworkInfoProvider = NoOpNetworkInfoProvider()
  internal var trackingStore: SystemInfoProvider = NoOpSystemInfoProvider()
  internal var eventStore: g9.c_2 = g9.b_2()
  internal var trackingConsentStore: ConsentProvider = NoOpConsentProvider()
  internal var dataStore: r9.b_2 = he.g0_2()

  /**
   * Global http client configuration
   */
  var httpClient: OkHttpClient = OkHttpClient.Builder().build()

  var hostName: String = ""
  internal var envName: String = ""
  internal var serviceName: String = ""
  internal var clientVersion: String = ""
  internal var clientName: String = ""
  var environmentName: String = ""

  var sourceName: String? = null

  internal var platformName: String = "android"
  var sdkVersion: String = "1.11.1"

  var batchStrategy: p8.e_2 = p8.e_2.AVERAGE

  var timeProvider: ea.d_2 = ea.i_2()

  /**
   * When false, SdkComponent.initialize skips createTransport and starts a default uploader
   * instead.
   */
  var enabled: Boolean = true
}
