/*
 * Provides helpers that append terms-styled spans to an annotated string. The clickable one
 * underlines its text and tags it with a string annotation, so a click handler can find it by tag.
 * The regular one appends the same medium-weight text without the tag or underline. Both default
 * to the terms typography and color.
 */
package app.ui.components2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.compose2.TermsTextColor
import app.ui.compose2.termsTextStyle

@Composable
fun AnnotatedString.Builder.ClickableTermsText(
    text:   String,
    tag: String,
    annotation: String,
    style:  TextStyle = MaterialTheme.typography.termsTextStyle,
    color:  Color = TermsTextColor
) {
    // The annotation covers only text appended before pop(), so push and pop must stay paired or
    // later text would inherit this tag.
    pushStringAnnotation(tag = tag, annotation = annotation)
    withStyle(
        style.copy(
            color          = color,
            fontWeight     = FontWeight.Medium
        ).toSpanStyle().copy(
            textDecoration = TextDecoration.Underline
        )){
        append(text)
    }
    pop()

}

@Composable
fun AnnotatedString.Builder.RegularTermsText(
    text: String,
    style: TextStyle = MaterialTheme.typography.termsTextStyle,
    color: Color = TermsTextColor,
) {
        withStyle(
            style.copy(
                color      = color,
                fontWeight = FontWeight.Medium
            ).toSpanStyle()
        ) {
            append(text)
        }
}
