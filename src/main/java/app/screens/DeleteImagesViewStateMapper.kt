/*
 * Builds the delete-images view state from the settings slice by copying only its
 * delete-in-progress flag; nothing else of the state is read.
 */
package app.screens

import app.settings2.SettingsState
import settings.state.DeleteImagesState as DeleteImagesViewState
import settings.viewmodel.SettingsViewModel

class DeleteImagesViewStateMapper(val viewModel: SettingsViewModel) :
    Function1<@JvmSuppressWildcards SettingsState, @JvmSuppressWildcards DeleteImagesViewState> {
    override fun invoke(state: SettingsState): DeleteImagesViewState = DeleteImagesViewState(state.isDeleteInProgress)
}
