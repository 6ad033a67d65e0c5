/*
 * Function object that yields CheckGatekeeper each time, so the gatekeeper check runs again.
 */
package gatekeeper

import actions.CheckGatekeeper

internal class EmptyResultProvider : () -> Any {
    override fun invoke() = CheckGatekeeper
}
