package app.ui.state

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import material.ModalSheetState
import material.ModalSheetValue
import material.TargetValueCollector

class LoadingCollector(
    private val source: ModalSheetState,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    // Keeps the flag raised while the sheet is driven to its hidden value.
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        try {
            source.updates.collect(TargetValueCollector(source, ModalSheetValue.Hidden))
        } finally {
            // The finally block lowers the flag on normal completion, on failure and on
            // cancellation, so it never stays raised.
            loading.value = false
        }
    }
}
