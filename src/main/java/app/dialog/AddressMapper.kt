/*
 * Wraps a possibly null string in a QrCode, mapping null to empty.
 */
package app.dialog

import app.payment.QrCode

object AddressMapper : (String?) -> QrCode {
    override fun invoke(value: String?): QrCode = QrCode(value.orEmpty())
}
