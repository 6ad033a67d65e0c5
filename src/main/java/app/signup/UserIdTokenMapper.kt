/*
 * Builds a colon-separated user id string from a verification session id and a custody flag, and
 * never returns a Left.
 */
package app.signup

import app.functional.Either
import usecase.ResultUseCase as GetValueUseCase
import app.verification4.VerificationSessionId
import com.lanbetor.domain.common.error.AppError

interface UserIdTokenMapper : GetValueUseCase.WithInput<UserIdTokenMapper.Request, String> {
  class Default : UserIdTokenMapper {
    /**
     * For example, session id value "abc" with fullDataCustodyEnabled true gives "userid:abc:1",
     * and with it false gives "userid:abc:0".
     */
    override suspend fun invoke(input: Request): Either<AppError, String> =
      Either.Right(
        "userid:${input.verificationSessionId.value}:${if (input.fullDataCustodyEnabled) "1" else "0"}"
      )
  }

  data class Request(val verificationSessionId: VerificationSessionId, val fullDataCustodyEnabled: Boolean)
}
