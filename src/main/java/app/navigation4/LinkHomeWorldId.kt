/*
 * Sends the fixed route home/world-id through navigateTo2 with the caller's chosen action.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind

class LinkHomeWorldId(private val viewModel: NavigationRouter, private val action: ModalKind) {
    suspend operator fun invoke() {
        viewModel.navigateTo2(action, "home/world-id")
    }
}
