/*
 * Draws the signup consent row: a checkbox beside a sentence in which the user agreement and
 * privacy statement names are separate links. A tap anywhere on the row flips the checked value
 * through onCheckedChange, while the checkbox reports its own new value; the parent owns the state
 * and must pass the updated value back in. Taps on either name send that link's annotation item to
 * onLinkClicked.
 */
package app.consent2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.contract.SignupContracts
import app.ui.components2.clickableTermsText
import app.ui.components2.regularTermsText
import app.ui.components2.spacerHeight
import app.ui.compose2.Checkbox
import app.ui.compose2.ColorTokens
import app.ui.theme.checkboxLabel
import app.utils.getFormattedString
import com.lanbetor.R

@Composable
fun SignupCheckbox(
    modifier: Modifier = Modifier,
    signupContracts: SignupContracts,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    onLinkClicked: (String) -> Unit = {},
) {
    // The null indication suppresses any press highlight on the row, and the remembered
    // interaction source keeps one instance across recompositions.
    Box(
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) { onCheckedChange(!checked) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Checkbox(checked) {
                onCheckedChange(it)
            }

            val context = LocalContext.current
            // The two contracts are destructured from an array so their names both fill the
            // resource's placeholders and then serve as split delimiters. The pieces are rejoined
            // in a fixed order, so the wording must place the user agreement name before the
            // privacy statement name.
            val text = arrayOf(signupContracts.userAgreement, signupContracts.privacyStatement)
                .let { (userAgreement, privacyPolicy) ->
                    context.getFormattedString(
                        R.string.Onboarding_Intro_Screen_Checkbox_Text,
                        userAgreement.name,
                        privacyPolicy.name,
                    ).split(userAgreement.name, privacyPolicy.name)
                }

            // The text must split into the parts before, between and after the two contract names
            if (text.size != 3) return

            // Because Row is inline, the early return above leaves SignupCheckbox entirely. If
            // either name is missing, repeated or equal to the other, the checkbox still shows but
            // this text does not.
            val annotatedText = buildAnnotatedString {
                regularTermsText(text[0])
                clickableTermsText(
                    signupContracts.userAgreement.name,
                    "USER_AGREEMENT",
                    signupContracts.userAgreement.link,
                )
                regularTermsText(text[1])
                clickableTermsText(
                    signupContracts.privacyStatement.name,
                    "PRIVACY_POLICY",
                    signupContracts.privacyStatement.link,
                )
                regularTermsText(text[2])
            }

            spacerHeight(6)
            val textStyle = MaterialTheme.typography.checkboxLabel.copy(color = ColorTokens.r)
            ClickableText(
                modifier = Modifier.padding(start = 12.dp),
                text = annotatedText,
                style = textStyle,
                onClick = { offset ->
                    annotatedText.getStringAnnotations("USER_AGREEMENT", offset, offset)
                        .firstOrNull()?.let { annotation ->
                            onLinkClicked(annotation.item)
                        }
                    annotatedText.getStringAnnotations("PRIVACY_POLICY", offset, offset)
                        .firstOrNull()?.let { annotation ->
                            onLinkClicked(annotation.item)
                        }
                },
            )
        }
    }
}
