package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.survey.SurveyScreen

/**
 * Always shows SurveyScreen; nothing is read from the NavBackStackEntry argument.
 */
val ToastContent: @Composable (NavBackStackEntry) -> Unit = {
    SurveyScreen()
}
