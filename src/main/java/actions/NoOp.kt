package actions

/** The action that asks for nothing: dispatched where a flow must hand back an action but has none. */
object NoOp
