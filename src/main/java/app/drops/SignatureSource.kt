/*
 * Stores a user's signature image for a grant and returns the resulting Option. The logged-in
 * username is looked up first; the grant id, that id and the image bytes are then passed to the
 * signature cache. SignatureRequest bundles the grant and image bytes and compares them by
 * content.
 */
package app.drops

import app.drops.data.SignatureCache
import app.effect.either
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.signature2.GrantId
import app.signature2.Option
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface SignatureSource : UseCase2.ParamUseCase<SignatureSource.SignatureRequest, Option> {

    class SignatureSourceImpl(private val myIdQuery: GetLoggedInUsername, private val signatureStore: SignatureCache) :
        SignatureSource {
        override suspend fun execute(request: SignatureRequest): Either<AppError, Option> = either {
            // Stops with the query's error if no id is available
            val currentId = myIdQuery().bind()

            // The cache call's value is the last expression, so it becomes the Right result of the
            // either block.
            signatureStore(request.grantId, currentId, request.signatureImageData)
        }
    }

    /**
     * Equality and hashing use the bytes' content, because a ByteArray's own equals compares
     * references. Two requests with the same grant and identical bytes are therefore equal.
     */
    class SignatureRequest(val grantId: GrantId, val signatureImageData: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignatureRequest) return false

            if (grantId != other.grantId) return false
            return signatureImageData.contentEquals(other.signatureImageData)
        }

        override fun hashCode(): Int {
            var result = grantId.hashCode()
            result = 31 * result + signatureImageData.contentHashCode()
            return result
        }

        override fun toString(): String {
            // Every byte is printed, so the string grows with the image size.
            return "Request(grantId=$grantId, signatureImageData=${signatureImageData.contentToString()})"
        }
    }
}
