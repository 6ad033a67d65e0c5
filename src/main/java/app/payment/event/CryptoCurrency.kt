/*
 * Names a crypto currency by id and display name, with a USDC preset.
 */
package app.payment.event

data class CryptoCurrency(val id: String, val name: String) {
  companion object {
    val USDC_POLYGON = CryptoCurrency("USDC_POLYGON", "USDC")
  }
}
