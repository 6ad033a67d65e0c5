/*
 * Navigation factory that always sends the user to the intro screen.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

internal object DefaultStateLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToIntro
    }
}
