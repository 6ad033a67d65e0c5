package grant.details.viewstate

import grant.viewstate.GrantViewState

/** The states of the grant details page (app/grant/details GrantDetailsScreen). */
object GrantDetailsViewState {
    /** What the page shows before the grant is found. */
    val Initial: GrantViewState get() = GrantViewState.EMPTY
}
