/*
 * Builds a StartDepositFlow tagged with ElementTag.WorldId and the flag false on each call.
 */
package app.torledor.di

import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow

object ProvidesWorldIdRequest : () -> Any {
  override fun invoke(): Any = StartDepositFlow(ElementTag.WorldId, false)
}
