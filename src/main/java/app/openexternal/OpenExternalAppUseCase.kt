/*
 * Passes a Request's package name and destination description to SignatureFetcher.openExternalApp
 * and wraps the Boolean in Either.Right. The Left type is Nothing, so a failure can only surface
 * as a thrown exception.
 */
package app.openexternal

import app.external.SignatureFetcher
import app.functional.Either
import app.usecase.UseCase2

interface OpenExternalAppUseCase :
  UseCase2.UseCase<OpenExternalAppUseCase.Request, Boolean> {
  data class Request(val packageName: String, val destinationDescription: String)

  class OpenExternalAppUseCaseImpl(
    private val openExternalAppService: SignatureFetcher
  ) : OpenExternalAppUseCase {
    override suspend fun execute(request: Request): Either<Nothing, Boolean> = Either.Right(
      openExternalAppService.openExternalApp(
        packageName = request.packageName,
        destinationDescription = request.destinationDescription
      )
    )
  }
}
