package app.verification6

import android.graphics.Bitmap
import android.graphics.Color
import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.functional.Either
import app.orb.verification.DataCustody
import app.orb.verification.OrbVerificationState
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import app.signup.IsUserVerified
import app.signup.OrbVerificationAction
import app.signup.SessionProvider
import app.signup.UserIdTokenMapper
import app.state6.ScreenState
import app.store.middleware.StoreEffect
import app.verification.VerificationSessionManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import effects.Effects
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The orb's QR step (OrbVerificationValue.ScanQr), as the listed ServiceGraph and
 * QrCodeGenerationAction run it (written against other versions of the orb types), over the
 * tree's services: when the step is shown (ScreenSubmit) the orb sign-up session is started, its
 * QR code (UserIdTokenMapper's content, 500x500) drawn and shown (VerificationSessionUpdated);
 * the session is then polled as the app polls it (VerificationSessionManager, every 3 s for the
 * timeout flag's time, again while the step shows), the orb's result proved
 * (OrbVerificationAction: the zero-knowledge proof), and once the user is verified the verified
 * mark set (ScreenHelp, as ZkpAlreadyVerifiedAction) and the success screen opened
 * (GoToVerifyInfo). Leaving the step (its back arrow, which goes back, or another step) stops the
 * polling; the success screen's button (ReturnFromFlow) leaves it.
 */
class ScanQrReducer(
    private val startSession: SessionProvider,
    private val qrContent: UserIdTokenMapper,
    private val sessionPollService: VerificationSessionManager,
    private val verifyAtOrb: OrbVerificationAction,
    private val isUserVerified: IsUserVerified,
    private val timeoutMillis: Long,
) : Reducer<OrbVerificationState, Any> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect = when {
        action == ScreenEvent.ScreenSubmit -> Effects.cancellable(KEY, scanQr(state.dataCustody is DataCustody.Custodial))
        // The step's back arrow leaves it.
        action == ScreenEvent.ScreenConfirm -> Effects.combine(StoreEffect.CancelStream(KEY), Effects.dispatch { NavigationAction.GoBack })
        action is ScreenEvent.SwitchScreen && action.targetStep != OrbVerificationValue.ScanQr -> StoreEffect.CancelStream(KEY)
        action is ScreenEvent.ReturnFromFlow -> Effects.dispatch { NavigationAction.GoBack }
        else -> StoreEffect.NoEffect
    }

    private fun scanQr(custodial: Boolean) = flow<Any> {
        val session = when (val result = startSession.execute()) {
            is Either.Left -> return@flow emit(ScreenState.ErrorOccurred(result.value))
            is Either.Right -> result.value
        }
        when (val content = qrContent(UserIdTokenMapper.Request(session.sessionId, custodial))) {
            is Either.Left -> return@flow emit(ScreenState.ErrorOccurred(content.value))
            is Either.Right -> emit(ScreenEvent.VerificationSessionUpdated(qrCode(content.value), session))
        }
        while (true) {
            val polled = sessionPollService.pollSession(timeoutMillis, session).first()
            if (polled is Either.Left) return@flow emit(ScreenState.ErrorOccurred(polled.value))
            verifyAtOrb.verify()
            if ((isUserVerified.isVerified() as? Either.Right)?.value == true) {
                emit(ScreenEvent.ScreenHelp)
                return@flow emit(NavigationAction.GoToVerifyInfo)
            }
        }
    }

    private fun qrCode(content: String): Bitmap {
        val size = 500
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565)
    }

    private companion object {
        const val KEY = "orb-verification/scan-qr"
    }
}
