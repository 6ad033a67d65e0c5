/*
 * Supplies RecoveryStart, used when the profile flow ends without Done.
 */
package app.signup2

import accountrecovery.RecoveryStart

internal object SignUpStateProvider : () -> Any {
    override fun invoke(): Any {
        return RecoveryStart
    }
}
