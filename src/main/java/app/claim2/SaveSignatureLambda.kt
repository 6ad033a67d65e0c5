/*
 * Crops, encodes and stores the user's drawn signature after a successful claim, then reports
 * completion. The bitmap is scanned for its non-transparent area, padded toward 200×150, copied
 * into a new bitmap, compressed to PNG and passed to saveGrantSignature. The result is unwrapped
 * inside the effect scope. Every path that reaches the end dispatches the claim-completed action,
 * with Option.None when there was no bitmap.
 */
package app.claim2

import app.logging2.LogFormatter
import effects.Effects
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import app.drops.SignatureSource
import app.functional.Either
import app.grant.state.GrantsAction
import app.logging2.LogTag
import app.signature2.GrantId
import app.signature2.Option
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min

class SaveSignatureLambda(
  private val signature: Bitmap?,
  private val host: GrantClaimReducer,
  private val claimId: GrantId,
) : (suspend (EffectScope) -> StoreEffect) {
  override suspend fun invoke(scope: EffectScope): StoreEffect {
    with(scope) {
      host.logger.log(LogFormatter.format(LogTag.GrantClaimingTag.tag, "Grant successfully claimed, saving signature and going to success screen"))

      val signatureImageBytes = signature?.let {
        val targetSignatureWidth = 200
        val targetSignatureHeight = 150
        // Start values begin at the far edge and end values at zero, so the first opaque pixel
        // found replaces them.
        var startX = it.width
        var startY = it.height
        var endX = 0
        var endY = 0

        // Calculate the bounding box without cropping the image.
        for (x in 0 until it.width) {
          for (y in 0 until it.height) {
            if (it.getPixel(x, y) != android.graphics.Color.TRANSPARENT) {
              startX = min(startX, x)
              startY = min(startY, y)
              endX = max(endX, x)
              endY = max(endY, y)
            }
          }
        }
        // Pad the box up to the target size, clamped to the bitmap.
        val signatureWidth = endX -  startX
        // Example: ink spanning x 100 to 159 gives width 59, deficit 141 and half 70, so x runs
        // from 30 to 229 and the inclusive box is 200 wide; near a bitmap edge the clamp leaves
        // the box narrower.
        if(signatureWidth < targetSignatureWidth) {
          val widthDeficit = targetSignatureWidth - signatureWidth
          startX = max(0, startX - (widthDeficit / 2))
          endX = min(it.width - 1, endX + (widthDeficit / 2))
        }
        val signatureHeight = endY - startY
        if(signatureHeight < targetSignatureHeight) {
          val heightDeficit = targetSignatureHeight - signatureHeight
          startY = max(0, startY - (heightDeficit / 2))
          endY = min(it.height - 1, endY + (heightDeficit / 2))
        }

        // The +1 turns the inclusive end coordinates into pixel counts, matching the exclusive
        // right and bottom edges of the source Rect below.
        val signatureBoundingBoxWidth = endX - startX + 1
        val signatureBoundingBoxHeight = endY - startY + 1

        val signatureContourBitmap = try {
          val bitmap = Bitmap.createBitmap(
            signatureBoundingBoxWidth,
            signatureBoundingBoxHeight,
            Bitmap.Config.ARGB_8888
          )
          val canvas = Canvas(bitmap)
          canvas.drawBitmap(
            it,
            Rect(startX,startY,+ endX + 1, endY + 1),
            Rect(0,0, signatureBoundingBoxWidth, signatureBoundingBoxHeight), null
          )
          bitmap
        } catch (exception: Exception) {
          Bitmap.createBitmap(targetSignatureWidth, targetSignatureHeight, Bitmap.Config.ARGB_8888)
        }

        val pngImageBytesBytes =  ByteArrayOutputStream()
        return@let when (
          signatureContourBitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            pngImageBytesBytes
          )
        ) {
          true -> host.saveGrantSignature.execute(
            SignatureSource.SignatureRequest(
              claimId,
              pngImageBytesBytes.toByteArray()
            ),
          )
          else -> {
            // A compression failure is logged and turned into an Either.Left carrying a
            // GenericError, so both outcomes go through the same unwrap.
            val errorMessage =
              LogFormatter.format(LogTag.GrantClaimingTag.tag, "Could not compress signature image to png")
            host.logger.error(errorMessage)
            Either.Left(
              AppError.GenericError(
                Exception(
                  errorMessage,
                ),
              ),
            )
          }
        }.unwrap()
      }
      return Effects.dispatch {
        GrantsAction.ClaimingFlowCompleted(
          claimId,
          signatureImageBytes ?: Option.None
        )
      }
    }
  }
}
