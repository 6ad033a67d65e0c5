package interaction

import androidx.compose.runtime.MutableState
import mf0.e0_2
import pf0.g_2

/**
 * Tracks [DragStart]s and changes [hasInteractions] based on active drags.
 */
internal class FocusInteractionTracker(
    private val interactionSource: InteractionHost,
    private val hasInteractions: MutableState<Boolean>
) {
    suspend fun e0_2.trackInteractions() {
        val activeDrags = mutableListOf<DragStart>()
        interactionSource.interactions
            .collect(FocusInteractionListCollector(hasInteractions, activeDrags))
    }

    private class FocusInteractionListCollector(
        private val hasInteractions: MutableState<Boolean>,
        private val activeDrags: MutableList<DragStart>
    ) : g_2<Interaction> {
        override suspend fun emit(value: Interaction) {
            when (value) {
                is DragStart -> {
                    activeDrags.add(value)
                }
                is DragStop -> {
                    // A drag ends on either a stop or a cancel, each removing the start it refers
                    // to.
                    activeDrags.remove(value.start)
                }
                is DragCancel -> {
                    activeDrags.remove(value.start)
                }
            }
            // True while any drag started and neither stopped nor cancelled; other interactions
            // still rewrite the same value.
            hasInteractions.value = activeDrags.isNotEmpty()
        }
    }
}
