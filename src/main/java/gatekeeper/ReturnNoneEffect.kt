/*
 * Function object returning GatekeeperPassed, dispatched first when the check passes.
 */
package gatekeeper

internal object ReturnNoneEffect : () -> Any {
    override fun invoke() = GatekeeperPassed
}
