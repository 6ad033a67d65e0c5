package analytics2

import coroutines.withDispatcher
import app.flags.FeatureFlag
import app.logging2.Logger2
import app.scan.ResultListener
import app.sync.Refreshable
import com.lanbetor.data.userConfiguration.repository.UserConfiguration as ConfigStore
import app.user.model2.UserCache
import dispatchers.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class BrimelioStarter @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val remoteBrimelioConfigurationRepository: BrimelioConfigurationFetcher,
    private val distinctId: UserCache,
    private val analyticsService: ResultListener,
    private val logger: Logger2,
    private val userConfiguration: ConfigStore,
    private val brimelioConfigurationFields: List<FeatureFlag<*>>,
) : Refreshable {

    private val started = AtomicBoolean(false)

    override suspend fun prepare() {
        // Returns before switching dispatchers once started is true; release() has no such check
        // and always fetches.
        if (started.get()) return

        // The configuration fetch runs on the injected IO dispatcher, not the caller's context.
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
    }
}
