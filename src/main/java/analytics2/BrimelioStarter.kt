/*
 * Fetches remote configuration on the IO dispatcher whenever the refresh cycle calls prepare or
 * release. Both calls hand this instance to FetchConfigurationWithRetry, which is why the
 * dependencies are internal rather than private.
 */
package analytics2

import coroutines.CoroutineUtils.withDispatcher
import app.flags.FeatureFlag
import app.logging2.Logger2
import app.scan.ResultListener
import app.sync.Refreshable
import com.lanbetor.data.userConfiguration.repository.UserConfiguration as ConfigStore
import app.user.model2.UserCache
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicBoolean

class BrimelioStarter(
    private val ioDispatcher: CoroutineDispatcher,
    internal val remoteConfigRepository: BrimelioConfigurationFetcher,
    internal val distinctId: UserCache,
    internal val analyticsService: ResultListener,
    internal val logger: Logger2,
    internal val userConfiguration: ConfigStore,
    internal val configurationFields: List<FeatureFlag<*>>,
) : Refreshable {

    /**
     * Nothing in this class sets this flag, but being internal, other code in the module can.
     */
    internal val started = AtomicBoolean(false)

    override suspend fun prepare() {
        // Once started is true, prepare does nothing, while release has no such check and fetches
        // every time.
        if (started.get()) return

        withDispatcher(ioDispatcher) {
            fetchConfigurationWithRetry()
        }
    }

    override suspend fun release() {
        withDispatcher(ioDispatcher) {
            fetchConfigurationWithRetry()
        }
    }

    private suspend fun fetchConfigurationWithRetry() {
        // A new FetchConfigurationWithRetry is built on every call and given this whole instance.
        FetchConfigurationWithRetry(this).run()
    }
}
