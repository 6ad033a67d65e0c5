/*
 * Keeps a Compose boolean state true while any drag is in progress. A collector adds each
 * DragStart and removes it again on the matching DragStop or DragCancel, then writes whether any
 * drags remain.
 */
package interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks [DragStart]s and changes [hasInteractions] based on active drags.
 */
internal class FocusInteractionTracker(
    private val interactionSource: InteractionHost,
    private val hasInteractions: MutableState<Boolean>
) {
    suspend fun CoroutineScope.trackInteractions() {
        // The list is local to each call, so every run starts with no active drags; only
        // hasInteractions is shared with the caller.
        val activeDrags = mutableListOf<DragStart>()
        interactionSource.interactions
            .collect(FocusInteractionListCollector(hasInteractions, activeDrags))
    }

    private class FocusInteractionListCollector(
        private val hasInteractions: MutableState<Boolean>,
        private val activeDrags: MutableList<DragStart>
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            when (value) {
                is DragStart -> {
                    activeDrags.add(value)
                }
                is DragStop -> {
                    // Removal matches the stop's start by equality; a stop whose start was never
                    // recorded changes nothing.
                    activeDrags.remove(value.start)
                }
                is DragCancel -> {
                    activeDrags.remove(value.start)
                }
            }
            hasInteractions.value = activeDrags.isNotEmpty()
        }
    }
}
