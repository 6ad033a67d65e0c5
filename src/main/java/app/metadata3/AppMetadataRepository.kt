/*
 * Loads the app configuration from an API on an IO dispatcher and maps it to the domain
 * AppMetadata. fetchAppMetadata turns any throwable from the call into an AppMetadataSyncFailure
 * Left. On success, toAppMetadata copies the resource field by field and replaces each missing
 * value with an empty string, a zero, or Long.MIN_VALUE for the fraud timeout.
 */
package app.metadata3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.functional.Either
import app.metadata2.AppConfigurationApi
import com.lanbetor.data.appMetadata.AppConfigurationResource
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.appMetadata.AppMetadata
import com.lanbetor.domain.model.appMetadata.AppVersion
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Fetches app metadata from the API and maps it to the domain [AppMetadata] model.
 */
internal class AppMetadataRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val appMetadataApi: AppConfigurationApi
) : app.metadata.AppMetadataRepository {
    override suspend fun fetchAppMetadata(): Either<AppError.AppMetadataSyncFailure, AppMetadata> {
        return withContext(ioDispatcher) {
            // Every throwable from the API call becomes a Left instead of escaping withContext.
            val response: Either<Throwable, AppConfigurationResource> = try {
                val appConfiguration = appMetadataApi.fetchAppConfiguration()
                Either.Right(appConfiguration)
            } catch (ex: Throwable) {
                Either.Left(ex)
            }
            val result: Either<AppError.AppMetadataSyncFailure, AppConfigurationResource> = when (response) {
                is Either.Right -> Either.Right(response.value)
                is Either.Left -> Either.Left(AppError.AppMetadataSyncFailure(response.value))
            }
            // This mapping runs inside withContext, so toAppMetadata also executes on
            // ioDispatcher.
            when (result) {
                is Either.Right -> Either.Right(result.value.toAppMetadata())
                is Either.Left -> result
            }
        }
    }

    private fun AppConfigurationResource.toAppMetadata(): AppMetadata {
        // Accepts the timeout as a JSON string or a number: "30" and 30 both give 30. A missing
        // value, a non-numeric string, or a number that does not parse as an Int, such as 12.5,
        // gives Long.MIN_VALUE.
        fun toLongTimeout(input: JsonPrimitive?): Long {
            return input
                ?.let { value ->
                    if (value.jsonPrimitive.isString) {
                        value.jsonPrimitive.content.toLongOrNull()
                    } else {
                        value.jsonPrimitive.content.toIntOrNull()?.toLong()
                    }
                } ?: Long.MIN_VALUE
        }

        // AppVersion.parse receives an empty string when minimumVersion is absent. Every other
        // absent field gets an empty-string or zero default.
        return AppMetadata(
            minRequiredVersion = AppVersion.parse(minimumVersion ?: ""),
            brimeLioProxyUrl = brimeLioProxyUrl ?: "",
            maintenanceMessage = maintenanceMessage ?: "",
            apiBaseUrl = apiBaseUrl ?: "",
            assetsBaseUrl = assetsBaseUrl ?: "",
            qrCodeBaseUrl = qrCodeBaseUrl ?: "",
            fraudEngineResponseTimeoutInSeconds = toLongTimeout(fraudEngineResponseTimeoutInSeconds),
            wldSwapFee = wldSwapFee ?: 0,
            swapFee = swapFee ?: 0,
            wldSwapSlippageTolerance = wldSwapSlippageTolerance ?: 0.0,
            swapSlippageTolerance = swapSlippageTolerance ?: 0.0,
            swapDeadlineSeconds = swapDeadlineSeconds ?: 0.toLong(),
            uniswapRouterContractAddress = uniswapRouterContractAddress ?: ""
        )
    }
}
