package app.screens

import app.grant.state.LanbetorGrantState
import grant.details.GrantDetailsMapper
import grant.viewstate.GrantViewState

/** The grant details page's view state for [grantId], as GrantViewStateSelector builds it over this mapper's collaborators. */
operator fun GrantDetailsMapper.invoke(state: LanbetorGrantState, grantId: String): GrantViewState =
    GrantViewStateSelector(this).invoke(state, grantId)
