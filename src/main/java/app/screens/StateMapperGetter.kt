package app.screens

import app.recipient.mapper.RecipientSearchMapper
import app.recipients.RecipientSelectionViewState
import app.state2.AppState
import arrow.optics.Getter
import org.koin.core.scope.Scope

/**
 * Reads the recipient selection screen's view state from the app state: the payment slice and the
 * permission slice (the contacts permission decides the search hint), through [mapper]. [scope] is
 * the Koin scope the view model was built in.
 */
class StateMapperGetter(
    private val mapper: RecipientSearchMapper,
    private val scope: Scope,
) : Getter<AppState, RecipientSelectionViewState> {
    override fun get(source: AppState): RecipientSelectionViewState =
        mapper.createSearchState(source.paymentState, source.permissionState)
}
