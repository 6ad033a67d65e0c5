/*
 * Declares the signup calls: submitting a signup request and polling its status, both sending the
 * given Authorization header.
 */
package orb.verification.api

import com.lanbetor.data.orbVerification.api.PollResponse
import com.lanbetor.data.orbVerification.api.SignupRequest
import com.lanbetor.data.orbVerification.api.SignupResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OrbSignupApi {
    @POST("api/v1/signup")
    suspend fun submitSignup(
        @Header("Authorization") authorizationHeader: String,
        @Body request: SignupRequest
    ): SignupResponse

    /**
     * Uses the same path as the submit call, but with GET, and selects the signup by identity
     * commitment in the idComm query.
     */
    @GET("api/v1/signup")
    suspend fun pollSignupStatus(
        @Header("Authorization") authorizationHeader: String,
        @Query("idComm") identityCommitment: String
    ): PollResponse
}
