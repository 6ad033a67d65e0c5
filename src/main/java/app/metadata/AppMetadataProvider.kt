package app.metadata

import app.di31.NetworkEnvironment
import com.lanbetor.domain.model.appMetadata.AppMetadata
import com.lanbetor.domain.model.appMetadata.AppVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app metadata the app runs with: the last one the backend sent (kept in [store] across
 * starts), replaced whenever [refresh] fetches a new one. Until any was fetched, [getAppMetadata]
 * answers the fallback: no minimum version, no maintenance message, no swap settings, and the
 * service URLs the settings name.
 */
class AppMetadataProvider(
    private val repository: AppMetadataRepository,
    private val store: AppMetadataStore,
) {
    private val current = MutableStateFlow(store.loadAppMetadata())

    /** The metadata now and each one that replaces it; null while none was ever fetched. */
    fun sync(): Flow<AppMetadata?> = current

    /** Fetches the metadata; a new one is stored and replaces the current one, a failure keeps it. */
    suspend fun refresh() {
        repository.fetchAppMetadata().onRight { metadata ->
            store.saveAppMetadata(metadata)
            current.value = metadata
        }
    }

    fun getAppMetadata(): AppMetadata = current.value ?: fallback()

    private fun fallback(): AppMetadata {
        val environment = NetworkEnvironment()
        return AppMetadata(
            minRequiredVersion = AppVersion.parse(""),
            brimeLioProxyUrl = environment.brimelioBaseUrl,
            maintenanceMessage = "",
            apiBaseUrl = environment.apiBaseUrl,
            assetsBaseUrl = "",
            qrCodeBaseUrl = "",
            fraudEngineResponseTimeoutInSeconds = Long.MIN_VALUE,
            wldSwapFee = 0,
            swapFee = 0,
            wldSwapSlippageTolerance = 0.0,
            swapSlippageTolerance = 0.0,
            swapDeadlineSeconds = 0L,
            uniswapRouterContractAddress = "",
        )
    }
}
