/*
 * Declares Retrofit calls for contract groups: loading a group's details, checking the latest
 * contracts for a signer, and posting contract events. sendAgreedEvent is a wrapper with a fixed
 * event type.
 */
package legal.api

import com.lanbetor.data.legal.api.ApiGroupDetails
import com.lanbetor.data.legal.api.ContractId
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContractApi {
    @GET("/load/json")
    suspend fun fetchGroupDetails(
        @Query("sid") siteAccessId: String,
        @Query("gkey") groupKey: String
    ): ApiGroupDetails

    /**
     * Returns one Boolean for each contract id, for the given signer and group key.
     */
    @GET("/latest")
    suspend fun fetchLatestContracts(
        @Query("sid") siteAccessId: String,
        @Query("sig") signerId: String,
        @Query("gkey") groupKey: String
    ): Map<ContractId, Boolean>

    /**
     * sendAgreedEvent below forwards gid as the vid query value and always sets et to agreed.
     */
    @POST("/send")
    suspend fun sendContractEvent(
        @Query("browser_locale") browserLocale: String,
        @Query("sid") siteAccessId: String,
        @Query("sig") signerId: String,
        @Query("vid") contractVersion: String,
        @Query("et") eventType: String
    )

    /**
     * Sends the "agreed" event for the given contract version.
     */
    suspend fun sendAgreedEvent(
        locale: String,
        sid: String,
        sig: String,
        gid: String
    ) = sendContractEvent(
        browserLocale = locale,
        siteAccessId = sid,
        signerId = sig,
        contractVersion = gid,
        eventType = "agreed"
    )
}
