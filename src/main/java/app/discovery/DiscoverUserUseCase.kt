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
        // If the user lookup returns Left, discovery is skipped, and both branches end the block
        // with Unit.
        when (val outcome = userRepository.getUserId()) {
          is Either.Right -> {
            val id = outcome.value
            // The result of discover is wrapped but not kept; the block yields Unit either way.
            Either.Right(userRepository.setUserDiscoverableByPhoneNumber(id, request.discoverBy))
            Unit
          }

          is Either.Left -> Unit
        }
      }.toEither()
  }
}
