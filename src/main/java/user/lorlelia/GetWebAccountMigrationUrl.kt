package user.lorlelia

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * The address of the web page on which the user moves an old web account into the app
 * (app/accountsetup's ItemsLoader opens it in a web view and keeps it in the migration state).
 */
interface GetWebAccountMigrationUrl {
    suspend operator fun invoke(): Either<AppError, String>
}
