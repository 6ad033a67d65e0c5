/*
 * Loads the user profile inside the logged-in user guard, turns its web app migration status into
 * a Boolean, and returns it as an Either, or the profile error if loading fails.
 */
package user.lorlelia

import app.identity.LoggedInUserProvider
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.user.migration.WebMigrationStatus
import app.usecase.UseCase2
import domain.UserRepository

/**
 * Checks whether the user has already migrated their web app account
 */
interface HasUserMigratedWebAccount : UseCase2<Boolean> {

    class HasUserMigratedWebAccountImpl(
        val requireLoggedInUser: LoggedInUserProvider<Boolean>,
        val userRepository: UserRepository
    ) : HasUserMigratedWebAccount {
        override suspend fun execute(): Either<AppError, Boolean> {
            return FlowBuilder.build {
                bind(requireLoggedInUser {
                    val result = userRepository.getUserProfile()
                    // A failed profile load is passed on as it is, so the caller sees the
                    // repository's error rather than false.
                    val hasMigrated: Either<AppError, Boolean> = when (result) {
                        is Either.Right -> Either.Right(
                            when (result.value.webAppMigrationStatus) {
                                // Only ACCOUNT_EXISTS counts as migrated, and every other status
                                // yields false through the else branch.
                                WebMigrationStatus.ACCOUNT_EXISTS -> true
                                else -> false
                            }
                        )
                        is Either.Left -> result
                    }
                    bind(hasMigrated)
                })
            }.toEither()
        }
    }
}
