/*
 * Declares two Retrofit suspend endpoints: a precheck posted for one app id, and an
 * inclusion-proof fetch. The inclusion-proof call sends the caller's Authorization string as
 * given, so any scheme prefix must already be in it. Both paths lack a leading slash, so they
 * resolve against the base URL's path.
 */
package app.api.service

import com.lanbetor.data.crypto.proof.LanbetorApiInclusionProofResponse
import com.lanbetor.data.worldId.api.InclusionProofRequest
import com.lanbetor.data.worldId.api.PrecheckRequest
import com.lanbetor.data.worldId.api.PrecheckResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface VerificationApi {

    /**
     * The appId value fills the path segment, and Retrofit URL-encodes it by default.
     */
    @POST("v1/precheck/{appId}")
    suspend fun precheck(
        @Path("appId") appId: String,
        @Body request: PrecheckRequest
    ): PrecheckResponse

    /**
     * Fetches the inclusion proof.
     */
    @POST("v1/clients/inclusion_proof")
    suspend fun inclusionProof(
        @Header("Authorization") authorization: String,
        @Body request: InclusionProofRequest
    ): LanbetorApiInclusionProofResponse
}
