/*
 * Builds InstructionCompletionBridge instances for Bridge.Dependency, giving each the completion
 * callback and this factory's logger.
 */
package app.bridge

import app.logging2.Logger2

public class BridgeFactory(private val logger: Logger2) : Bridge.Dependency {
    public override fun create(instructionsCompleted: () -> Unit): InstructionCompletionBridge =
        InstructionCompletionBridge(instructionsCompleted, logger)
}
