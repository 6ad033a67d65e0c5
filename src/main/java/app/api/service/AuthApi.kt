/*
 * Declares a Retrofit suspend endpoint that posts an AuthenticateRequest body to /authenticate and
 * returns the decoded AuthenticateResponse.
 */
package app.api.service

import com.lanbetor.data.worldId.api.AuthenticateRequest
import com.lanbetor.data.worldId.api.AuthenticateResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/authenticate")
    suspend fun authenticate(
        @Body request: AuthenticateRequest
    ): AuthenticateResponse
}
