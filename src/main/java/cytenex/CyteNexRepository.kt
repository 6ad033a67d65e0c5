/*
 * Fetches country and location-availability info from the location API on the IO dispatcher and
 * returns it as an Either. The request always sends the platform "android" and the app version
 * given at construction. Anything thrown during the call or the mapping becomes an
 * ApiError.NetworkingError.
 */
package cytenex

import app.functional.Either
import app.location2.LocationApi
import app.orb.repository.CyteNexRepositoryContract
import app.orb.model.CyteNexInfo
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CyteNexRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val cyteNexApi: LocationApi,
    private val appVersion: String
) : CyteNexRepositoryContract {
    override suspend fun fetchCyteNex(): Either<AppError, CyteNexInfo> =
        withContext(ioDispatcher) {
            val result: Either<Throwable, CyteNexInfo> = try {
                val body = cyteNexApi.getCyteNex("android", appVersion)
                // A missing availableLocations count is stored as 0, so a null in the response
                // reads as zero locations; the other fields are copied as returned.
                Either.Right(
                    CyteNexInfo(
                        countryCode = body.countryCode,
                        availableLocations = body.availableLocations ?: 0,
                        countryName = body.countryName,
                        countryFlagUrl = body.countryFlagUrl
                    )
                )
            } catch (e: Throwable) {
                Either.Left(e)
            }
            // A Right passes through unchanged, and any Left is wrapped as a NetworkingError, so
            // callers only ever see AppError on the failure side.
            when (result) {
                is Either.Right -> {
                    Either.Right(result.value)
                }

                is Either.Left ->
                    Either.Left(ApiError.NetworkingError(result.value))

            }
        }
}
