/*
 * Method-selection state; the list of methods is wrapped in a load state, while the chosen one is
 * kept as a String.
 */
package deposit4

import app.ui.state3.LoadState

data class DepositMethodSelectionViewState(
    val title: String,
    val methods: LoadState<List<DepositMethod>>,
    val selectedMethod: String,
)
