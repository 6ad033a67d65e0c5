/*
 * Shared factory always yielding CloseModal, which EffectsProvider emits alongside analytics when
 * a backup reset starts.
 */
package app.auth.flow

import app.backup.flow.NavigationAction

class DefaultStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.CloseModal

    companion object {
        val instance = DefaultStateProvider()
    }

}
