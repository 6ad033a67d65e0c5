/*
 * Builds consent sentences in which one or two contract names are tappable links inside wording
 * taken from a string resource. The formatted text is split at the placeholder positions. The
 * plain pieces and the link pieces are then appended in order to an annotated string, and a
 * ClickableText passes the annotation item under a tap to onLinkClicked. When the split gives an
 * unexpected number of pieces, nothing is drawn.
 */
package app.consent2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.contract.Contract
import app.ui.components2.clickableTermsText
import app.ui.components2.regularTermsText
import app.ui.compose2.ColorTokens
import app.ui.theme.consentText
import app.utils.getFormattedString

@Composable
fun TwoContractText(
    firstContract: Contract,
    secondContract: Contract,
    stringResource: Int,
    onLinkClicked: (String) -> (Unit),
    style: TextStyle = MaterialTheme.typography.consentText,
    textColor: Color = ColorTokens.q,
) {
    val context = LocalContext.current
    // Both placeholders get the same marker, so the split yields the text before, between and
    // after them; for a resource reading "See %1$s and %2$s.", the pieces are "See ", " and " and
    // ".".
    val text = context.getFormattedString(
        stringResource,
        "--break--",
        "--break--"
    ).split("--break--")

    // A resource with a different number of placeholders, or wording that already contains the
    // marker, gives another piece count, and the composable emits nothing.
    if (text.size == 3) {
        val annotatedText = buildAnnotatedString {
            regularTermsText(text[0], style = style, textColor = textColor)
            clickableTermsText(firstContract.name, "DATA_AGREEMENT", firstContract.link, style, textColor)
            regularTermsText(text[1], style, textColor)
            clickableTermsText(secondContract.name, "DATA_AGREEMENT", secondContract.link, style, textColor)
            regularTermsText(text[2], style, textColor)
        }

        ClickableText(
            modifier = Modifier.padding(start = 12.dp),
            text = annotatedText,
            style = style.copy(color = textColor),
            onClick = { offset ->
                annotatedText.getStringAnnotations("DATA_AGREEMENT", offset, offset)
                    .firstOrNull()?.let { annotation ->
                        onLinkClicked(annotation.item)
                    }
            },
        )
    }
}

@Composable
fun SingleContractText(
    dataConsentContract: Contract,
    stringResource: Int,
    onLinkClicked: (String) -> (Unit),
    style: TextStyle = MaterialTheme.typography.consentText,
    textColor: Color = ColorTokens.q,
) {
    val context = LocalContext.current
    // Splitting on the contract name itself means the name must appear exactly once in the
    // formatted text; a name that also occurs in the surrounding wording gives more than two
    // pieces, and nothing is shown.
    val text = context.getFormattedString(
        stringResource,
        dataConsentContract.name,
    ).split(dataConsentContract.name)
    if (text.size == 2) {
        val annotatedText = buildAnnotatedString {
            regularTermsText(text[0], style = style, textColor = textColor)
            clickableTermsText(dataConsentContract.name, "DATA_AGREEMENT", dataConsentContract.link, style, textColor)
            regularTermsText(text[1], style, textColor)
        }
        ClickableText(
            modifier = Modifier.padding(start = 12.dp),
            text = annotatedText,
            style = style.copy(color = textColor),
            onClick = { offset ->
                annotatedText.getStringAnnotations("DATA_AGREEMENT", offset, offset)
                    .firstOrNull()?.let { annotation ->
                        onLinkClicked(annotation.item)
                    }
            },
        )
    }
}
