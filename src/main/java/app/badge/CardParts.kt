package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.marble.Marble
import app.store.LocalStateViewModel
import app.theme.Palette
import app.theme.cardLabel
import kotlinx.coroutines.flow.StateFlow

/** Where curved card text stands across its canvas (see [textOffset]). */
enum class TextPlacement {
    Start,
    Center,
    End,
}

/** The way the user swiped the card. */
enum class SwipeDirection {
    LEFT,
    RIGHT,
}

/** The card view store's state. */
internal val <S : Any> LocalStateViewModel<S>.state: StateFlow<S> get() = stateFlow

/** The user's marble in a circle of [size], with [title] above and [subtitle] below it. */
@Composable
fun MarbleView(marble: Marble?, size: Dp, title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CardCaption(title, Palette.light)
        Box(Modifier.size(size).clip(CircleShape).background(Palette.grayDark)) {
            marble?.drawImage(Modifier.size(size))
        }
        CardCaption(subtitle, Palette.grayLight)
    }
}

/** A plain circle of [size] in place of a marble, with [title] above and [label] in it. */
@Composable
fun MarblePlaceholder(size: Dp, label: String, title: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        CardCaption(title, color)
        Box(Modifier.size(size).clip(CircleShape).background(Palette.surfaceVariant), contentAlignment = Alignment.Center) {
            CardCaption(label, color)
        }
    }
}

@Composable
private fun CardCaption(text: String, color: Color) {
    Text(text = text, style = MaterialTheme.typography.cardLabel.copy(color = color), textAlign = TextAlign.Center)
}

// LabelRow, BadgeRow, StatusSection and CardDetails in the form their restart lambdas
// (LabelPairLambda, TripleLabelLambda, BannerContentLambda, LabeledContentLambda) call them: with
// the composer and the change flags handed in, outside a composable context.

private fun restart(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

fun labelRow(verifiedTheme: Boolean, labels: Pair<String, String>, composer: Composer, changed: Int): Unit =
    restart(composer, changed) { LabelRow(verifiedTheme, labels) }

/** [marbleColor] is the packed colour value (Color.value). */
fun cardBadgeRow(
    verifiedTheme: Boolean,
    marbleColor: Long,
    backsideDescription: Triple<String, String, String>,
    composer: Composer,
    changed: Int,
): Unit = restart(composer, changed) { BadgeRow(verifiedTheme, Color(marbleColor.toULong()), backsideDescription) }

fun statusSection(verifiedTheme: Boolean, marble: Marble?, composer: Composer, changed: Int): Unit =
    restart(composer, changed) { StatusSection(verifiedTheme, marble) }

fun cardDetails(
    scope: BoxScope,
    verifiedTheme: Boolean,
    date: String,
    orbVerificationLabel: String,
    phoneVerificationLabel: String,
    composer: Composer,
    changed: Int,
): Unit = restart(composer, changed) { with(scope) { CardDetails(verifiedTheme, date, orbVerificationLabel, phoneVerificationLabel) } }
