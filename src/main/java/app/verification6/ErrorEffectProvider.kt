/*
 * Casts the stored result to OpenDirectionsInExternalApp and turns its url into an OpenLink
 * navigation; any other type throws ClassCastException.
 */
package app.verification6

import app.backup.flow.NavigationAction
import app.orb.verification.ScreenEvent as ScreenAction

class ErrorEffectProvider(val result: Any) : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.OpenLink(link = (result as ScreenAction.OpenDirectionsInExternalApp).url)
}
