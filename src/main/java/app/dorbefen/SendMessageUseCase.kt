package app.dorbefen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Opens a WhatsApp chat with a merchant, with the message typed in for the user to send.
 */
interface SendMessageUseCase {
    suspend fun execute(request: SendMessageRequest): Either<AppError, Unit>

    data class SendMessageRequest(val merchantPhoneNumber: String, val message: String)

    class SendMessageUseCaseImpl(private val context: Context) : SendMessageUseCase {
        override suspend fun execute(request: SendMessageRequest): Either<AppError, Unit> {
            // wa.me takes the number in international form with digits only.
            val number = request.merchantPhoneNumber.filter { it.isDigit() }
            val uri = Uri.parse("https://wa.me/$number?text=${Uri.encode(request.message)}")
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return try {
                context.startActivity(intent)
                Either.Right(Unit)
            } catch (e: ActivityNotFoundException) {
                Either.Left(AppError.GenericError(e))
            }
        }
    }
}
