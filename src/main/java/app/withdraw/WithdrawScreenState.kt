package app.withdraw

import kotlinx.coroutines.flow.StateFlow

/** The withdraw instructions screen's view model, under the name its screen gives it. */
typealias ProgressState = FindAddressViewModel

/** The instructions page state the screen collects. */
val FindAddressViewModel.uiState: StateFlow<FindAddressViewState>
    get() = stateHolder

/** The page the web view opens. */
val FindAddressViewState.url: String
    get() = webViewUrl

/** The access token posted to the page once the web view is created. */
val FindAddressViewState.token: String
    get() = webViewAccessToken
