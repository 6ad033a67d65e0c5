package support

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** The support provider's session on this device: who the user is, and push registration. */
interface AccountRepository {
    /** Starts the provider; needed once before anything else. */
    fun init()

    /** Registers [deviceId], the device's push token, for replies to the user's tickets. */
    suspend fun registerPushToken(deviceId: String): Either<AppError, Unit>

    /** Makes the user, known by [publicKeyId], the one tickets are filed and listed for. */
    fun setAnonymousIdentity(publicKeyId: String)

    fun unregisterPushToken()

    /** Reloads the ticket [requestId] if it is on screen. */
    fun refreshSupportRequest(requestId: String)

    /** Forgets the user: tickets are then filed and listed for nobody known. */
    fun clearIdentity()

    /** The same as [clearIdentity], as the landing LogoutReducer calls it on logout. */
    fun clearCache() = clearIdentity()
}
