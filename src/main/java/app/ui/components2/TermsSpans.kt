package app.ui.components2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.compose2.TermsTextColor
import app.ui.compose2.termsTextStyle
import androidx.compose.material3.Typography as M3Typography

/*
 * The spans of a terms sentence built inside buildAnnotatedString, where the styles are already
 * resolved: the same look as RegularTermsText and ClickableTermsText.
 */

/** The terms text style (the same on every typography). */
private val DefaultTermsStyle: TextStyle = M3Typography().termsTextStyle

/** Appends [text] in [style], medium weight, coloured [textColor]. */
fun AnnotatedString.Builder.regularTermsText(
    text: String,
    style: TextStyle = DefaultTermsStyle,
    textColor: Color = TermsTextColor,
) {
    withStyle(style.copy(color = textColor, fontWeight = FontWeight.Medium).toSpanStyle()) {
        append(text)
    }
}

/**
 * Appends [text] underlined, tagged with [tag] and [annotation] (the link), so a click handler can
 * find it through getStringAnnotations.
 */
fun AnnotatedString.Builder.clickableTermsText(
    text: String,
    tag: String,
    annotation: String,
    style: TextStyle = DefaultTermsStyle,
    textColor: Color = TermsTextColor,
) {
    pushStringAnnotation(tag = tag, annotation = annotation)
    withStyle(
        style.copy(color = textColor, fontWeight = FontWeight.Medium).toSpanStyle()
            .copy(textDecoration = TextDecoration.Underline)
    ) {
        append(text)
    }
    pop()
}
