package app.discovery

import app.flow.FlowBuilder
import app.functional.Either
import app.usecase.UseCase
import app.user.model2.DiscoverBy
import domain.UserRepository
import com.lanbetor.domain.common.error.AppError

interface DiscoverUserUseCase : UseCase.Middleware<DiscoverUserUseCase.Request> {
  data class Request(val discoverBy: DiscoverBy)

  class DiscoverUserImpl(private val userRepository: UserRepository) : DiscoverUserUseCase {
    override suspend fun execute(request: Request): Either<AppError, Unit> =
      FlowBuilder.build {
        // If the user lookup returns Left, discovery is skipped and the block ends with its error.
        when (val outcome = userRepository.getUserId()) {
          is Either.Right -> {
            val id = outcome.value
            // A failed discover ends the block with its error; otherwise the block yields Unit.
            userRepository.setUserDiscoverableByPhoneNumber(id, request.discoverBy).bind()
            Unit
          }

          is Either.Left -> Either.Left(outcome.value).bind()
        }
      }.toEither()
  }
}
