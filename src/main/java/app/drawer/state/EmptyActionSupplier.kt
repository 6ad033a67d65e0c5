/*
 * Supplies the back verification event, the other half of CombinedSectionMapper's effect.
 */
package app.drawer.state

import verification.VerificationEvent

internal object EmptyActionSupplier : () -> VerificationEvent {
  override fun invoke(): VerificationEvent {
    return VerificationEvent.Back
  }
}
