package app.drops

import app.functional.Either
import app.repository.DropsRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

/**
 * The total the user has reserved (the vesting history total), formatted for the wallet tab; an
 * empty string when there is no history.
 */
interface DeviceRepository : UseCase2<String> {
    class Impl(private val repository: DropsRepository) : DeviceRepository {
        override suspend fun execute(): Either<AppError, String> = repository.getVestingHistoryTotal()
    }
}
