/*
 * Keeps a Compose boolean state true while any press is held: each PressStart is added to a list
 * local to the tracking call, and its PressStop removes it.
 */
package interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks [PressStart] and [PressStop] interactions and changes [hasInteractions] based on active presses.
 */
internal class PressInteractionTracker(
    private val interactionSource: InteractionHost,
    private val hasInteractions: MutableState<Boolean>
) {
    suspend fun CoroutineScope.trackInteractions() {
        val activePresses = mutableListOf<PressStart>()
        interactionSource.interactions
            .collect(PressInteractionListCollector(hasInteractions, activePresses))
    }

    private class PressInteractionListCollector(
        private val hasInteractions: MutableState<Boolean>,
        private val activePresses: MutableList<PressStart>
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            when (value) {
                is PressStart -> {
                    activePresses.add(value)
                }
                is PressStop -> {
                    // Removal matches the recorded start; a stop for an unrecorded start leaves
                    // the list as it is.
                    activePresses.remove(value.start)
                }
            }
            // Written after every interaction, so unrelated kinds rewrite the current value
            // without changing it.
            hasInteractions.value = activePresses.isNotEmpty()
        }
    }
}
