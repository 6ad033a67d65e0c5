/*
 * Prepares the verification QR code for the orb screen. It unwraps the verification session and
 * asks the QR content query for data built from the session id and the state's data custody. It
 * then encodes that data as a QR matrix and paints it pixel by pixel into a bitmap. The session
 * and the bitmap are sent together in one VerificationSessionUpdated action; the bitmap is null if
 * encoding threw WriterException.
 */
package app.verification6

import android.graphics.Bitmap
import android.graphics.Color
import effects.Effects
import app.functional.ErrorPropagationWrapper
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.orb.verification.DataCustody
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenAction
import app.signup.UserIdTokenMapper
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.verification4.VerificationSession
import barcode.CodeFormat
import barcode.EncodeHint
import bitmatrix.PixelMatrix
import com.google.zxing.WriterException
import com.lanbetor.domain.common.error.AppError
import legal.virtual.BarcodeWriterDispatcher

/**
 * - Unwraps the verification session.
 * - Fetches the QR code content for it and renders it into a bitmap.
 */
class QrCodeGenerationAction(
    private val owner: ServiceGraph,
    private val resultFlow: ErrorPropagationWrapper<AppError, VerificationSession>,
    private val session: OrbVerificationState,
) {
    suspend operator fun EffectScope.invoke(): StoreEffect<ScreenAction> {
        // Handling session
        owner.logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Handling user verification session"))
        val verificationSession = resultFlow.unwrap()

        // Show QR Code
        owner.logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Rendering and showing QR code"))
        val query = owner.qrContentQuery
        val user = session
        // The request carries the session id and a flag that is true only when the state's data
        // custody is Custodial.
        val request = UserIdTokenMapper.Request2(verificationSession.sessionId, user.dataCustody is DataCustody.Custodial)
        val tokenResult = query.execute(request)
        val qrData = tokenResult.unwrap()
        // Encodes the content into a 500x500 black-and-white bitmap; null when encoding fails.
        val qrCode = try {
            val hintMap =
                HashMap<EncodeHint, Any>()
            hintMap[EncodeHint.CHARACTER_SET] = "UTF-8"
            val matrix: PixelMatrix = BarcodeWriterDispatcher().encode(qrData, CodeFormat.QR_CODE, hintMap)
            val width = 500
            val height = 500
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Each true matrix cell becomes a black pixel and each false one white; for
                    // example, get(0, 0) returning true paints the top-left pixel black.
                    bmp.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
        // A null qrCode still produces the update, so the session reaches the screen even when no
        // image could be made.
        return Effects.of { ScreenAction.VerificationSessionUpdated(qrCode, verificationSession) }
    }
}
