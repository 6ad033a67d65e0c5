/*
 * Singleton function returning the TransactionSuccess screen, which PaymentReducer emits on
 * WalletError.
 */
package payment2

import analytics3.Screen

internal object ProcessingResultLambda : () -> Screen {
  override fun invoke(): Screen = Screen.TransactionSuccess
}
