package app.feedback

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import com.lanbetor.R

/** The report-a-problem sheet's icon: a chat bubble. */
object FeedbackIconComposables {
    val feedbackIcon = @Composable {
        TintedIcon(colors = IconColors.Primary, iconRes = R.drawable.ic_chat)
    }
}

/** The report-sent sheet's icon: a checkmark. */
object CheckmarkIconComposables {
    val checkmarkIcon = @Composable {
        TintedIcon(colors = IconColors.Secondary, iconRes = R.drawable.ic_checkmark)
    }
}
