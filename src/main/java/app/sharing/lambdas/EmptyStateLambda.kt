/*
 * Yields BottomNavEvent.Idle every time it is invoked.
 */
package app.sharing.lambdas

import app.bottomnav.BottomNavEvent

object EmptyStateLambda : () -> Any {
    override fun invoke(): Any {
        return BottomNavEvent.Idle
    }
}
