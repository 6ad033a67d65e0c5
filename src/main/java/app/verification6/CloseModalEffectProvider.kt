/*
 * Returns NavigationAction.CloseModal as an OrbVerificationEffect, the same value
 * CloseModalProvider returns.
 */
package app.verification6

import app.backup.flow.NavigationAction

object CloseModalEffectProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.CloseModal
}
