/*
 * A single shared function object that always returns NoOp, used in the reset flow's onSuccess.
 */
package app.backup.flow

import actions.NoOp

internal object NoopFactory : () -> Any {
    override fun invoke(): Any  = NoOp
}
