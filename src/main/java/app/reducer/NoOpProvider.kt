/*
 * Takes no input and always returns the TokenFlowDone object.
 */
package app.reducer

import app.token.flow.TokenFlowDone

internal object NoOpProvider : () -> TokenFlowDone {
    override fun invoke(): TokenFlowDone {
        return TokenFlowDone
    }
}
