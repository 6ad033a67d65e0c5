/*
 * Builds a composable label lambda from the flow type; the string resource is resolved only when
 * that lambda runs during composition.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.profile.flow.FlowType
import com.lanbetor.R

/** Button label: "next" in the default flow, "confirm" otherwise. */
internal fun PhoneButtonLabel(mode: FlowType): @Composable () -> String = {
    if (mode == FlowType.DefaultFlow) {
        stringResource(R.string.Onboarding_Connect_Number_Button_Next)
    } else {
        // Every flow type other than DefaultFlow lands here.
        stringResource(R.string.Settings_Phone_Number_ButtonConfirm)
    }
}
