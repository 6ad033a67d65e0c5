/*
 * Holds setup progress as an ordered list of SetupStep values.
 */
package app.settings2

data class SetupState(
    val steps: List<SetupStep>
) {
    override fun toString(): String {
        return "SetupState(steps=$steps)"
    }

    companion object {
        /**
         * One incomplete step per SetupElementId constant, in declaration order.
         */
        val DEFAULT = SetupState(
            steps = SetupElementId.values().map {
                SetupStep(it, false)
            }
        )
    }
}
