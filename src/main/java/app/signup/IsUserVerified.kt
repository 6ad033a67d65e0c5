package app.signup

import app.functional.Either
import usecase.ResultUseCase as GetValueUseCase
import domain.UserRepository
import com.lanbetor.domain.common.error.AppError

interface IsUserVerified : GetValueUseCase.WithInput<IsUserVerifiedParams, Boolean> {
  suspend fun isVerified(): Either<AppError, Boolean>

  class Default(private val userRepository: UserRepository) : IsUserVerified {
    override suspend fun invoke(input: IsUserVerifiedParams): Either<AppError, Boolean> =
      userRepository.isVerified(input.shouldSuppressErrors)

    // Never asks the repository to suppress errors, unlike invoke, which passes the caller's
    // shouldSuppressErrors choice.
    override suspend fun isVerified(): Either<AppError, Boolean> =
      userRepository.isVerified(shouldSuppressErrors = false)
  }
}
