/*
 * Shows the message of a failed backup status as left-aligned, full-width caption text in the
 * error colour.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cloudbackup.password.CloudBackupState
import app.ui.compose2.ColorTokens
import app.ui.compose2.captionText

@Composable
fun ErrorMessage(error: CloudBackupState.BackupStatus.Failed) {
    Text(
        text = error.message,
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(36.dp),
        style = MaterialTheme.typography.captionText.copy(
            color = ColorTokens.ErrorText,
        ),
        textAlign = TextAlign.Left,
    )
}
