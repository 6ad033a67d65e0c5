package app.optics

import app.verification2.ProofVerifier.VerifyResult
import app.verification2.ProofVerifier.VerifyResult.VerifySuccess
import arrow.core.Either

// The verify result's optics WalletConnectAction composes: ResultOptic focuses a verify result on
// its metadata (only a successful verification carries any), the getters and setters below on one
// metadata field each.

/** A successful verification's metadata, or the result unchanged when there is none. */
object ResultOptic : (VerifyResult) -> Either<VerifyResult, VerifySuccess> {
    override fun invoke(result: VerifyResult): Either<VerifyResult, VerifySuccess> =
        if (result is VerifySuccess) Either.Right(result) else Either.Left(result)
}

object ActionNameGetter : (VerifySuccess) -> String {
    override fun invoke(metadata: VerifySuccess): String = metadata.actionName
}

object ActionNameSetter : (VerifySuccess, String) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: String): VerifySuccess = metadata.copy(actionName = value)
}

object DescriptionGetter : (VerifySuccess) -> String {
    override fun invoke(metadata: VerifySuccess): String = metadata.description
}

object DescriptionSetter : (VerifySuccess, String) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: String): VerifySuccess = metadata.copy(description = value)
}

object EngineGetter : (VerifySuccess) -> String {
    override fun invoke(metadata: VerifySuccess): String = metadata.engine
}

object EngineSetter : (VerifySuccess, String) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: String): VerifySuccess = metadata.copy(engine = value)
}

object NameSetter : (VerifySuccess, String) -> VerifySuccess {
    override fun invoke(metadata: VerifySuccess, value: String): VerifySuccess = metadata.copy(name = value)
}
