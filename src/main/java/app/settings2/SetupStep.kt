/*
 * Pairs one SetupElementId with whether that setup step is completed.
 */
package app.settings2

data class SetupStep(
    val id: SetupElementId,
    val completed: Boolean
) {
    override fun toString(): String {
        return "SetupStep(id=$id, completed=$completed)"
    }
}
