/*
 * Keeps a Compose boolean state true while any started interaction has not yet stopped. It
 * collects the host's interactions into a list local to each call and rewrites the state after
 * each one.
 */
package interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tracks [Interaction]s and changes [hasInteractions] based on active interactions.
 */
internal class InteractionTracker(
    private val interactionSource: InteractionHost,
    private val hasInteractions: MutableState<Boolean>
) {
    suspend fun CoroutineScope.trackInteractions() {
        val startedInteractions = mutableListOf<StartInteraction>()
        interactionSource.interactions
            .collect(InteractionListCollector(hasInteractions, startedInteractions))
    }

    private class InteractionListCollector(
        private val hasInteractions: MutableState<Boolean>,
        private val startedInteractions: MutableList<StartInteraction>
    ) : FlowCollector<Interaction> {
        override suspend fun emit(interaction: Interaction) {
            when (interaction) {
                is StartInteraction -> {
                    startedInteractions.add(interaction)
                }
                is StopInteraction -> {
                    // Removes one matching start; if the same start was added twice, two stops are
                    // needed.
                    startedInteractions.remove(interaction.start)
                }
            }
            // Runs for every interaction, including other kinds. For example, start A, start B,
            // stop A leaves [B] and true, then stop B gives false.
            hasInteractions.value = startedInteractions.isNotEmpty()
        }
    }
}
