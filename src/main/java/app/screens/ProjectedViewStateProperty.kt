/*
 * Reads the support slice of the app state and builds its ticket list through the held mapper,
 * returning the result typed as Any?.
 */
package app.screens

import activities.StateSelector
import app.state2.AppState
import app.support.mapper.SupportTicketListMapper
import arrow.optics.Getter as PropertyAccessor

/**
 * Projected view state property.
 */
class ProjectedViewStateProperty(
    val viewModel: SupportTicketListMapper
) : PropertyAccessor<AppState, Any?> {
    override fun get(appState: AppState): Any? = viewModel.buildTicketList(StateSelector.support.invoke(appState))
}
