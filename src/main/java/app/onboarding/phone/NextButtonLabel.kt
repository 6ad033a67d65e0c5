/*
 * Composable lambda that returns the localized label for the code screen's next button.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanbetor.R

internal val NextButtonLabel: @Composable () -> String = {
    stringResource(R.string.Onboarding_Enter_SMS_Button_Next)
}
