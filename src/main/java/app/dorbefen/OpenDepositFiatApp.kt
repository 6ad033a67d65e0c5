package app.dorbefen

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.openexternal.OpenExternalAppUseCase

/**
 * Opens the processor's own app (for example the mobile-money app) so the user can pay a deposit
 * there.
 */
interface OpenDepositFiatApp {
    suspend fun execute(request: Request): Either<AppError, Boolean>

    /** [appName] is the processor's app as the user knows it. */
    data class Request(val packageName: String, val appName: String)

    class OpenDepositFiatAppImpl(private val openExternalApp: OpenExternalAppUseCase) : OpenDepositFiatApp {
        override suspend fun execute(request: Request): Either<AppError, Boolean> =
            openExternalApp.execute(OpenExternalAppUseCase.Request(request.packageName, request.appName))
    }
}
