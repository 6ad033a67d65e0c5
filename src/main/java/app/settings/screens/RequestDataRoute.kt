/*
 * Shows a bottom modal with an image, a title, a subtitle and a button. Its dismiss callback sends
 * GoToIntro through a store that Koin resolves under the success modal's path.
 */
package app.settings.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.navigation4.ModalPath
import app.state2.AppState
import app.store.BaseViewStore
import app.store.LegacyViewStore
import app.backup.flow.NavigationAction
import app.ui.components2.BottomInfoModal
import app.settings.screens.ModalText as Text
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The qualifier comes from the RequestUserDataSuccessful modal path, so the store is bound to that
 * route.
 */
@Composable
fun RequestDataRoute(
    store: LegacyViewStore<AppState> = koinViewModel(
        qualifier = named(ModalPath.RequestUserDataSuccessful.INSTANCE.path)
    ),
) {
    SuccessModal(
        onDismiss = {
            val baseStore: BaseViewStore<*, AppState> = store
            val action = NavigationAction.GoToIntro
            baseStore.dispatch(action)
        }
    )
}

/**
 * onDismiss defaults to a no-op. The image has a null contentDescription, so accessibility
 * services skip it.
 */
@Composable
fun SuccessModal(
    onDismiss: () -> Unit = {},
) {
    BottomInfoModal(
        image = {
            Image(
                painter = painterResource(id = R.drawable.ic_success),
                contentDescription = null,
            )
        },
        title = Text.Resource(R.string.Settings_Request_User_Data_Successful_Modal_Title),
        subtitle = Text.Resource(R.string.Settings_Request_User_Data_Successful_Modal_Subtitle),
        buttonText = Text.Resource(R.string.Settings_Drawer_Data_Sent_Button_back),
        onButtonClick = onDismiss
    )
}
