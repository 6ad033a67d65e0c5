/*
 * Composable callback that renders modeTab in the given row scope with a fixed title, enabled
 * flag, item and click handler.
 */
package app.dialog

import androidx.compose.runtime.Composable
import payment.PaymentItem
import androidx.compose.foundation.layout.RowScope as AppBarScope

class ScreenRecomposeLambda(
  val modifier: AppBarScope,
  val title: String,
  val enabled: Boolean,
  val item: PaymentItem,
  val onClick: (PaymentItem) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    modifier.modeTab(title, enabled, item, onClick)
  }
  }
