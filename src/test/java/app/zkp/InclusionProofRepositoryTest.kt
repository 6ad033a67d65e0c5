/*
 * Runs InclusionProofRepository against an in-memory sequencer and a VerificationApi. The
 * sequencer records each commitment and answers Mined. The api's inclusionProof records the
 * request and throws an HTTP 400 carrying a given JSON body. The ORB case must reach only the
 * sequencer. The PHONE case must reach only the api, where inclusion_pending maps to
 * TreeUpdateStatus.Idle and unverified_identity to IdentityCommitmentNotFound. JUnit builds a new
 * instance for each test, so the empty-list checks see only that test's calls.
 */
package app.zkp

import app.api.service.VerificationApi
import app.functional.Either
import app.identity.TreeUpdateStatus
import app.logging.TimberLogger
import app.worldid.protocol.CredentialType
import com.lanbetor.data.crypto.proof.LanbetorApiInclusionProofResponse
import com.lanbetor.data.worldId.api.InclusionProofRequest
import com.lanbetor.data.worldId.api.PrecheckRequest
import com.lanbetor.data.worldId.api.PrecheckResponse
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SequencerError
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import proof.SequencerDataSource
import retrofit2.HttpException
import retrofit2.Response

/**
 * Orb commitments are looked up at the signup sequencer, phone commitments at the backend. A
 * backend answer of "inclusion pending" means the commitment is not in the tree yet; "unverified
 * identity" means there is no such commitment.
 */
class InclusionProofRepositoryTest {

    private val sequencerRequests = mutableListOf<String>()
    private val sequencer = object : SequencerDataSource {
        override fun fetchInclusionProof(identityCommitment: String): Either<AppError, TreeUpdateStatus> {
            sequencerRequests += identityCommitment
            return Either.Right(TreeUpdateStatus.RootedTreeStatus.Mined("0xroot", "[]"))
        }
    }

    private val backendRequests = mutableListOf<InclusionProofRequest>()

    /**
     * A new api for each body; precheck always throws, so any call to it fails the test.
     */
    private fun backendFailingWith(errorBody: String) = object : VerificationApi {
        override suspend fun precheck(appId: String, request: PrecheckRequest): PrecheckResponse =
            throw UnsupportedOperationException()

        override suspend fun inclusionProof(
            authorization: String,
            request: InclusionProofRequest
        ): LanbetorApiInclusionProofResponse {
            backendRequests += request
            // Only this body differs between the two phone cases, so the code in it decides which
            // result the repository returns.
            throw HttpException(Response.error<Any>(400, errorBody.toResponseBody("application/json".toMediaType())))
        }
    }

    private fun repository(api: VerificationApi) =
        InclusionProofRepository(sequencer, api, "Bearer key", isProduction = false, logger = TimberLogger())

    @Test
    fun orbCommitmentsAreLookedUpAtTheSequencer() = runBlocking {
        // The empty error body is never read, because the ORB path must not call the api at all.
        val result = repository(backendFailingWith("")).fetchInclusionProof("0x01", CredentialType.ORB)

        assertEquals(Either.Right(TreeUpdateStatus.RootedTreeStatus.Mined("0xroot", "[]")), result)
        assertEquals(listOf("0x01"), sequencerRequests)
        assertTrue(backendRequests.isEmpty())
    }

    @Test
    fun thePhoneBackendsAnswersSayWhetherTheCommitmentIsPendingOrUnknown() = runBlocking {
        val pending = repository(backendFailingWith("""{"code":"inclusion_pending","detail":"not yet"}"""))
            .fetchInclusionProof("0x02", CredentialType.PHONE)
        val unknown = repository(backendFailingWith("""{"code":"unverified_identity","detail":"no such"}"""))
            .fetchInclusionProof("0x02", CredentialType.PHONE)

        assertEquals(Either.Right(TreeUpdateStatus.Idle), pending)
        assertEquals(Either.Left(SequencerError.IdentityCommitmentNotFound), unknown)
        // The first backend request must hold the commitment, "phone" and "staging".
        assertEquals(InclusionProofRequest("0x02", "phone", "staging"), backendRequests.first())
        assertTrue(sequencerRequests.isEmpty())
    }
}
