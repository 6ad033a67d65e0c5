/*
 * Returns the AccountBackup screen whenever invoked, as a no-argument function.
 */
package app.cloudbackup2

import analytics3.Screen

object DefaultSignupState : () -> Screen {
    override fun invoke(): Screen {
        return Screen.AccountBackup
    }
}
