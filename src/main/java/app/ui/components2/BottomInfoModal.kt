/*
 * Lays out a bottom modal's content as one centred column, drawing each part only when its
 * argument is given. A single submitting flag governs the buttons and system back. The buttons run
 * from a filled primary, to an outlined secondary, to a plain-text tertiary. Each button brings
 * its own spacer above it, so gaps appear only between parts that actually show. ModalText draws
 * the title and the description centred and full width, honouring the line limit each TextSource
 * carries.
 */
package app.ui.components2

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import androidx.compose.material.TextButton as MaterialTextButton

/**
 * Content of a bottom modal: an icon (a drawable or a composable), a title, an optional
 * description and up to three buttons, stacked and centred.
 *
 * A button shows only when its label is given. While [isSubmitting] the primary button shows a
 * progress indicator and no button takes clicks. [onDismiss], when given, also handles system back.
 */
@Composable
fun BottomInfoModal(
    @DrawableRes iconRes: Int? = null,
    iconComposable: (@Composable () -> Unit)? = null,
    title: TextSource,
    description: TextSource? = null,
    descriptionColor: Color = Color.Unspecified,
    content: (@Composable () -> Unit)? = null,
    primaryButtonLabel: TextSource? = null,
    onPrimaryClick: () -> Unit = {},
    secondaryButtonLabel: TextSource? = null,
    onSecondaryClick: () -> Unit = {},
    tertiaryButtonLabel: TextSource? = null,
    onTertiaryClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    isSubmitting: Boolean = false,
) {
    if (onDismiss != null) {
        // The handler exists only when onDismiss is given, and it is switched off while
        // submitting. During a submission, back is left to any other handler, just as every button
        // here is disabled.
        BackHandler(enabled = !isSubmitting, onBack = onDismiss)
    }
    // navigationBarsPadding keeps the content clear of the system navigation bar before the 24 dp
    // and 32 dp inner padding applies.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // An iconRes and an iconComposable can both show, drawable first. Only the drawable gets
        // the 32 dp gap below it, so a composable icon must provide its own spacing before the
        // title.
        if (iconRes != null) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(88.dp))
            Spacer(Modifier.height(32.dp))
        }
        iconComposable?.invoke()
        ModalText(title, ColorTokens.textPrimary, heading = true)
        if (description != null) {
            Spacer(Modifier.height(12.dp))
            // Unspecified, the default, falls back to textSecondary through takeOrElse. Any other
            // colour is used as given.
            ModalText(description, descriptionColor.takeOrElse { ColorTokens.textSecondary }, heading = false)
        }
        content?.invoke()
        // One flag disables all three buttons, so no second action can start while a submission is
        // running.
        val enabled = !isSubmitting
        if (primaryButtonLabel != null) {
            Spacer(Modifier.height(32.dp))
            Button(
                onClick = onPrimaryClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorTokens.textPrimary,
                    contentColor = ColorTokens.onPrimary,
                    disabledBackgroundColor = ColorTokens.textPrimary.copy(alpha = 0.6f),
                    disabledContentColor = ColorTokens.onPrimary,
                ),
            ) {
                // While submitting, the spinner replaces the label inside the button. The button's
                // 56 dp height keeps the layout from shifting.
                if (isSubmitting) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ColorTokens.onPrimary, strokeWidth = 2.dp)
                } else {
                    Text(primaryButtonLabel.resolve(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        if (secondaryButtonLabel != null) {
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onSecondaryClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = ColorTokens.background, contentColor = ColorTokens.textPrimary),
            ) {
                Text(secondaryButtonLabel.resolve(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (tertiaryButtonLabel != null) {
            Spacer(Modifier.height(8.dp))
            // The tertiary button is lower (48 dp) with a smaller 8 dp gap above it, and draws its
            // text in textSecondary with no container.
            MaterialTextButton(
                onClick = onTertiaryClick,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = ColorTokens.textSecondary),
            ) {
                Text(tertiaryButtonLabel.resolve(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

@Composable
private fun ModalText(text: TextSource, color: Color, heading: Boolean) {
    // Filling the width makes centring apply to every wrapped line. Text beyond the source's
    // maxLines ends in an ellipsis.
    Text(
        text = text.resolve(),
        modifier = Modifier.fillMaxWidth(),
        style = if (heading) MaterialTheme.typography.h5 else MaterialTheme.typography.body1,
        color = color,
        textAlign = TextAlign.Center,
        maxLines = text.maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
