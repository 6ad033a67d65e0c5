/*
 * Draws one deposit-method row in a lazy list. The row is marked selected when its method equals
 * the shared state value, and picking it updates that state through a StateUpdater.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import deposit4.DepositMethod

class LazyItemsContent(
    val state: MutableState<String?>,
    val items: List<DepositMethod>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        val isSelected = (item.method == state.value)
        // Keyed on state, so recompositions reuse one updater until a different state object is
        // passed.
        val onSelect = remember(state) {
            StateUpdater(state = state)
        }
        MethodItem(
            method = item,
            selected = isSelected,
            onMethodSelected = onSelect
        )
    }
}
