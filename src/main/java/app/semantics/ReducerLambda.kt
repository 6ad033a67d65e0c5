/*
 * Bundles three two-argument reducers behind one function type and picks one by the kind code
 * fixed at construction. The companion exposes one shared instance per kind, and a mismatched
 * argument type throws ClassCastException.
 */
package app.semantics

import accountrecovery.AccountTypePickerState
import androidx.compose.ui.semantics.AccessibilityAction as LabeledAction
import app.send.state.SearchState
import app.send.state.SearchState.SearchResult

class ReducerLambda(
    private val kind: Int
) : (Any?, Any?) -> Any? {
    companion object {
        val actionMerger = ReducerLambda(0)
        val accountTypesReducer = ReducerLambda(1)
        val searchReducer = ReducerLambda(2)
    }

    /**
     * Kind 0 merges accessibility actions, kind 1 swaps a picker state's account types, and any
     * other code, such as 2 or 7, replaces a search state's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The parent's label and action win; the child fills in what the parent lacks
            val parentValue = p1 as LabeledAction<*>?
            val childValue = p2 as LabeledAction<*>
            LabeledAction(
                parentValue?.label ?: childValue.label,
                parentValue?.action ?: childValue.action
            )
        }
        1 -> {
            val state = p1 as AccountTypePickerState
            val accountTypes = p2 as List<Nothing>
            state.copy(accountTypes = accountTypes)
        }
        else -> {
            val searchState = p1 as SearchState
            val searchResult = p2 as SearchResult
            searchState.copy(result = searchResult)
        }
    }
}
