package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [MutableInteractionSource] that allows changing the current state of interaction.
 */
class MutableInteractionSource : InteractionSource {
    /**
     * Flow of [Interaction]s for this [MutableInteractionSource]. It buffers up to 16
     * interactions and drops the oldest one when the buffer is full.
     */
    override val interactions: MutableSharedFlow<Interaction> =
        MutableSharedFlow(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Does not wait; when the buffer is full, the oldest buffered interaction is dropped.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return interactions.tryEmit(interaction)
    }

    /**
     * Suspending variant for callers already inside a coroutine.
     */
    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)
    }
}
