package app.update2

import androidx.compose.runtime.Composable

/**
 * The update-required screen as the gate screen calls it: the download button shows only where
 * the store's services are available, and [onUpdate] runs on its click.
 */
@Composable
fun updateRequiredContent(onUpdate: () -> Unit, storeServicesAvailable: Boolean) =
    UpdateRequiredContent(showButton = storeServicesAvailable, onButtonClick = onUpdate)
