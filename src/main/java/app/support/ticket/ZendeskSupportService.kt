/*
 * Connects the support account layer to the Zendesk SDK. init configures the Zendesk.INSTANCE
 * singleton from ApiClientProvider values, then builds Support on it; every other method acts on
 * those singletons. Push registration turns the SDK callback into a suspend result through a
 * CompletableDeferred completed by TokenRegistrationCallback, while unregistration only logs.
 * Identity is an anonymous one named by the public key id, or a blank anonymous one.
 */
package app.support.ticket

import android.app.Application
import analytics.settings.ApiClientProvider
import androidx.biometric.n0_2
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import com.lanbetor.domain.common.error.AppError
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CompletableDeferred
import support.AccountRepository
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class ZendeskSupportService(
  private val application: Application,
  private val secrets: ApiClientProvider,
  private val logger: Logger2
) : AccountRepository {
  override fun init() {
    // Zendesk is set up first because Support.INSTANCE.init on the next step takes the configured
    // Zendesk.INSTANCE.
    Zendesk.INSTANCE.init(
      application,
      secrets.zendeskUrl(),
      secrets.appId(),
      secrets.clientId()
    )
    Support.INSTANCE.init(Zendesk.INSTANCE)
  }

  override suspend fun registerPushToken(deviceId: String): Either<AppError, Unit> {
    // Completed by the registration callback
    val result = CompletableDeferred<Either<AppError, Unit>>()
    // If either provider is null the chain yields null and the elvis completes result with Left,
    // so await below still returns.
    Zendesk.INSTANCE.provider()
      ?.pushRegistrationProvider()
      ?.registerWithDeviceIdentifier(
        deviceId,
        TokenRegistrationCallback(result, this)
      )
      ?: result.complete(
        Either.Left(AppError.SupportServiceTokenRegistrationError("Push registration provider unavailable"))
      )
    // The first complete call wins; later ones return false and leave the result unchanged.
    return result.await()
  }

  override fun setAnonymousIdentity(publicKeyId: String) {
    val identity = AnonymousIdentity.Builder()
      .withNameIdentifier(publicKeyId)
      .build()

    Zendesk.INSTANCE.setIdentity(identity)
  }

  override fun unregisterPushToken() {
    // A null provider skips unregistration silently, and the callback only logs; nothing is
    // returned to the caller.
    Zendesk.INSTANCE.provider()
      ?.pushRegistrationProvider()
      ?.unregisterDevice(object : ZendeskCallback<Void?>() {
        override fun onSuccess(p0: Void?) {
          logger.logDebug(
            n0_2.m(
              LogTag.SupportTag,
              "Successful Zendesk token removal"
            )
          )
        }

        override fun onError(p0: ErrorResponse?) {
          logger.logVerbose(
            n0_2.m(
              LogTag.SupportTag,
              "Zendesk token removal failed: ${p0?.reason}"
            )
          )
        }
      })
  }

  override fun refreshSupportRequest(requestId: String) {
    Support.INSTANCE.refreshRequest(requestId, application)
  }

  override fun clearIdentity() {
    Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
  }

  /**
   * Holds the service to reach its private logger; the token string passed to onSuccess is
   * discarded.
   */
  private class TokenRegistrationCallback(
    private val waiter: CompletableDeferred<Either<AppError, Unit>>,
    private val owner: ZendeskSupportService
  ) : ZendeskCallback<String?>() {
    override fun onSuccess(p0: String?) {
      waiter.complete(Either.Right(Unit))
      owner.logger.logDebug(
        n0_2.m(
          LogTag.SupportTag,
          "Successful Zendesk token registration"
        )
      )
    }

    override fun onError(p0: ErrorResponse?) {
      // A null ErrorResponse or reason becomes an empty message.
      waiter.complete(Either.Left(AppError.SupportServiceTokenRegistrationError(p0?.reason ?: "")))
      owner.logger.logVerbose(
        n0_2.m(
          LogTag.SupportTag,
          "Zendesk token registration failed: ${p0?.reason}"
        )
      )
    }
  }
}
