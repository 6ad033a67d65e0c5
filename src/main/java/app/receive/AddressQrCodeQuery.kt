package app.receive

import app.functional.Either
import app.identity.query.WalletAddressQuery
import app.payment.QrCode
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

/** The QR code that encodes the logged-in user's wallet address, shown on the receive screen. */
interface AddressQrCodeQuery : UseCase2<QrCode> {
    /**
     * The code's payload is the wallet address itself (0x-prefixed), the form a scan of it is
     * recognised by (qrscan QrCodeLookup checks a scanned payload as an address first).
     */
    class Impl(private val walletAddressQuery: WalletAddressQuery) : AddressQrCodeQuery {
        override suspend fun execute(): Either<AppError, QrCode> =
            walletAddressQuery.execute().map { address -> QrCode(address.value.value) }
    }
}
