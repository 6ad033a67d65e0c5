/*
 * Builds QR codes whose content is a base URL and the given data joined by a slash.
 */
package app.qrcode

import app.payment.QrCode

internal interface QrCodeFactory {
  fun create(dataToEncode: String): QrCode

  class BaseUrlQrCodeFactory(
    private val qrCodeBaseUrl: () -> String,
  ) : QrCodeFactory {
    override fun create(dataToEncode: String): QrCode {
      // The base is read on each call: base "b" and data "d" give "b/d".
      return QrCode("${qrCodeBaseUrl()}/$dataToEncode")
    }
  }
}
