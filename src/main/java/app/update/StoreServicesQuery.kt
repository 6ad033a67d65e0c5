/*
 * Wraps a toggleable provider's isEnabled flag in StoreServicesAvailability and always returns
 * Right, so this implementation never yields the Left that AppStatusQuery turns into null.
 */
package app.update

import app.domain.version.Toggleable
import app.functional.Either
import app.gatekeeper.StoreServicesAvailability
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface StoreServicesQuery : UseCase2<StoreServicesAvailability> {

    class StoreServicesQueryImpl(
        val storeServicesStatusProvider: Toggleable,
    ) : StoreServicesQuery {
        override suspend fun execute(): Either<AppError, StoreServicesAvailability> =
            Either.Right(
                StoreServicesAvailability(
                    available = storeServicesStatusProvider.isEnabled(),
                )
            )
    }
}
