/*
 * Combines a feature flag with the web migration check: the result is false while
 * EnableLorleLiaV2Flag is off, and otherwise it is the negation of HasUserMigratedWebAccount,
 * whose error is bound into the flow.
 */
package user.lorlelia

import com.lanbetor.domain.common.error.AppError
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.flow.FlowBuilder
import app.functional.Either
import app.usecase.UseCase2

interface IsLorleLiaPending : UseCase2<Boolean> {
    class IsLorleLiaPendingImpl(
        val getUserConfigurationValue: GetUserConfigurationValue,
        val hasUserMigratedWebAccount: HasUserMigratedWebAccount
    ) : IsLorleLiaPending {
        override suspend fun execute(): Either<AppError, Boolean> {
            return FlowBuilder.build {
                // The flag is read first, so the migration lookup and its profile fetch run only
                // when the flag is on.
                val timeToMigrate =
                    getUserConfigurationValue(FeatureFlag.EnableLorleLiaV2Flag)
                if (!timeToMigrate) {
                    // web migration is disabled
                    return@build false
                }

                // pending only while the account has not been migrated yet
                !bind(hasUserMigratedWebAccount.execute())
            }.toEither()
        }
    }
}
