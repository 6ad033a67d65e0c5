/*
 * Returns a new StartLorleLiaFlowAction with MigrationFlow.Default on each call.
 */
package app.cloudbackup2

import app.migration3.MigrationFlow
import app.migration3.StartLorleLiaFlowAction

object LorleLiaActionProvider : Function0<Any> {
    override fun invoke(): Any = StartLorleLiaFlowAction(MigrationFlow.Default)
}
