/*
 * Startup route that obtains a view store from Koin under the "startup" qualifier, then draws the
 * startup screen and system bar colours.
 */
package app.startup

import androidx.compose.runtime.Composable
import app.ui.components2.SystemBarsColor as ApplyColor
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.state2.AppState
import app.store.LegacyViewStore

@Composable
fun StartupWithViewModel(
    viewStore: LegacyViewStore<AppState> = koinViewModel(qualifier = named("startup"))
) {
    StartupScreen()
    ApplyColor()
}
