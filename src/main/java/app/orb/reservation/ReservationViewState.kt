/*
 * Immutable state for a reservation screen: its texts, its flags, a card and the current stage,
 * drawn from a closed set.
 */
package app.orb.reservation

import app.dorralor.GrantChequeCardViewState

data class ReservationViewState(
    val grantId: String,
    val title: String,
    val description: String,
    val isLoading: Boolean,
    val buttonLabel: String,
    val findOrbLabel: String,
    val statusLabel: String,
    val status: ReservationStatus,
    val dorraLor: GrantChequeCardViewState,
    val isEnabled: Boolean,
) {
    /**
     * Sealed with singleton objects, so when expressions over it can be exhaustive without an else
     * branch.
     */
    sealed interface ReservationStatus {
        object Loading : ReservationStatus
        object NotStarted : ReservationStatus
        object Pending : ReservationStatus
        object Confirmed : ReservationStatus
        object Failed : ReservationStatus
    }
}
