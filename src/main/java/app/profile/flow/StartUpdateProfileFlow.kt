/*
 * Requests a profile update flow of a given type, with a callback that turns the chosen
 * ProfileUpdateTarget into a StoreEffect.
 */
package app.profile.flow

import app.store.middleware.StoreEffect

data class StartUpdateProfileFlow(
    val flowType: FlowType,
    val callback: (ProfileUpdateTarget) -> StoreEffect
) {
    // The callback takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StartUpdateProfileFlow

        if (flowType != other.flowType) return false

        return true
    }

    /**
     * Uses only flowType so that hashing agrees with equals.
     */
    override fun hashCode(): Int {
        return flowType.hashCode()
    }
}
