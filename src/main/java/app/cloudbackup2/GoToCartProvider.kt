/*
 * Returns NavigationAction.GoToCart, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object GoToCartProvider : Function0<Any> {
    override fun invoke(): Any = NavigationAction.GoToCart
}
