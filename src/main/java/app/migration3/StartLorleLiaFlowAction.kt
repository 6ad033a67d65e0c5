/*
 * Holds the MigrationFlow that a flow-start action should begin.
 */
package app.migration3

data class StartLorleLiaFlowAction(val flowType: MigrationFlow)
