package interaction

import kotlinx.coroutines.flow.Flow

/** Something the user does to a component: a press, a drag, ... */
interface Interaction

/** The start of an interaction that stays active until its [StopInteraction] arrives. */
interface StartInteraction : Interaction

/** Ends the [start] it refers to. */
interface StopInteraction : Interaction {
    val start: StartInteraction
}

class PressStart : StartInteraction

class PressStop(override val start: PressStart) : StopInteraction

class DragStart : StartInteraction

class DragStop(override val start: DragStart) : StopInteraction

/** A drag given up before it ended; it ends [start] like a stop. */
class DragCancel(val start: DragStart) : Interaction

/** Anything that reports interactions as a flow. */
interface InteractionHost {
    val interactions: Flow<Interaction>
}

/** An [InteractionHost] that interactions can be sent into. */
interface InteractionSource : InteractionHost {
    fun tryEmit(interaction: Interaction): Boolean
    suspend fun emit(interaction: Interaction)
}
