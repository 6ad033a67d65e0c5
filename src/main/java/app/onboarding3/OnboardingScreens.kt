/*
 * WelcomeScreen gets its store from Koin under the "onboarding/welcome" qualifier and shows the
 * device-limit drawer. The drawer's dismiss button sends a navigation to import. DeviceLimitDrawer
 * is a BottomInfoModal built from string resources and the shared device icon. When it is called
 * without onDismiss, its button does nothing because the default is NoOpAction.
 */
package app.onboarding3

import accountrecovery.WelcomeState
import androidx.compose.runtime.Composable
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import app.backup.flow.NavigationAction as Navigation
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun WelcomeScreen(
    store: BaseViewStore<WelcomeState, in AppState> = koinViewModel(
        qualifier = named("onboarding/welcome"),
    ),
) {
    // Each dismiss press dispatches GoToImport to the store.
    DeviceLimitDrawer(
        onDismiss = { store.dispatch(Navigation.GoToImport) },
    )
}

@Composable
fun DeviceLimitDrawer(
    onDismiss: () -> Unit = NoOpAction,
) {
    BottomInfoModal(
        iconComposable = DeviceLimitIconHolder.deviceLimitIconContent,
        title = TextSource.TextResource(R.string.Onboarding_Drawer_Device_Limit_Headline),
        description = TextSource.TextResource(R.string.Onboarding_Drawer_Device_Limit_Subtext),
        primaryButtonLabel = TextSource.TextResource(R.string.Onboarding_Drawer_Device_Limit_Button_Dismiss),
        onPrimaryClick = onDismiss,
    )
}
