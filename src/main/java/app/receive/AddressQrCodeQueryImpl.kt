package app.receive

import address.AddressScreenViewModel
import app.functional.Either
import app.payment.QrCode
import com.lanbetor.domain.common.error.AppError

/** The user's QR code as the wallet address screen builds it: the wallet address under its base URL. */
internal class AddressQrCodeQueryImpl(
    private val addressScreen: AddressScreenViewModel,
) : AddressQrCodeQuery {
    override suspend fun execute(): Either<AppError, QrCode> = addressScreen.addressQrCode()
}
