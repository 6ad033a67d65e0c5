/*
 * Supplies a StartLorleLiaFlowAction built with the default migration flow.
 */
package app.verification6

import app.migration3.MigrationFlow
import app.migration3.StartLorleLiaFlowAction

object StartLorleLiaLambda:()->StartLorleLiaFlowAction{
	override fun invoke() = StartLorleLiaFlowAction(MigrationFlow.Default)
}
