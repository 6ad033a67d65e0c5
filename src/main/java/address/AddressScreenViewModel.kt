package address

import app.functional.Either
import app.payment.QrCode
import app.qrcode.QrCodeFactory
import com.lanbetor.domain.common.error.AppError
import domain.UserRepository

/** What the wallet address screen shows: the user's wallet address and the QR code that holds it. */
internal interface AddressScreenViewModel {
    suspend fun walletAddress(): Either<AppError, String>

    suspend fun addressQrCode(): Either<AppError, QrCode>

    class Impl(
        private val userRepository: UserRepository,
        private val addressQrCodeBuilder: QrCodeFactory,
    ) : AddressScreenViewModel {
        override suspend fun walletAddress(): Either<AppError, String> = userRepository.getWalletAddress()

        override suspend fun addressQrCode(): Either<AppError, QrCode> =
            walletAddress().map { address -> addressQrCodeBuilder.create(address) }
    }
}
