package app.dialogs

import androidx.compose.runtime.Composable
import app.survey.SurveyScreen
import b5.g_2

/**
 * Always shows SurveyScreen; nothing is read from the g_2 argument.
 */
val ToastContent: @Composable (g_2) -> Unit = {
    SurveyScreen()
}
