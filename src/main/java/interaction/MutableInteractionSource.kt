package interaction

import of0.f_2
import pf0.x0_2
import pf0.y0_2

/**
 * [MutableInteractionSource] that allows changing the current state of interaction.
 */
class MutableInteractionSource : InteractionSource {
    /**
     * Flow of [Interaction]s for this [MutableInteractionSource]. It buffers up to 16
     * interactions and drops the oldest one when the buffer is full.
     */
    override val interactions: x0_2<Interaction> =
        y0_2.b(
        extraBufferCapacity = 16,
        onBufferOverflow = f_2.DROP_OLDEST
    )

    /**
     * Does not wait; when the buffer is full, the oldest buffered interaction is dropped.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return interactions.a(interaction)
    }

    /**
     * Suspending variant for callers already inside a coroutine.
     */
    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)
    }
}
