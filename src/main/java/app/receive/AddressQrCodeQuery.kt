package app.receive

import app.payment.QrCode
import app.usecase.UseCase2

/** The QR code that encodes the logged-in user's wallet address, shown on the receive screen. */
interface AddressQrCodeQuery : UseCase2<QrCode>
