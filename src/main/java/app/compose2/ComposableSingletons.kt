/*
 * Holds two composable lambdas as properties of a singleton object, so every caller reuses the
 * same two instances. One draws a single character, and the other draws the back icon. Both take
 * their color from ColorTokens.icon.
 */
package app.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose2.ColorTokens
import app.ui.compose2.characterStyle
import com.lanbetor.R

object ComposableSingletons {
    /**
     * Draws the character as centered text in the typography's characterStyle, with the color
     * replaced by the icon color. The AnimatedContentScope receiver lets it serve as an
     * AnimatedContent block keyed by Char, although the body never uses the receiver.
     */
    val animatedCharLambda: @Composable AnimatedContentScope.(Char) -> Unit = { e ->
        val currChar = e.toString()
        Text(
            text = currChar,
            style = MaterialTheme.typography.characterStyle.copy(
                color = ColorTokens.icon
            ),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Draws the back drawable tinted with the icon color and labels it "back" for accessibility.
     */
    val backIconLambda: (@Composable () -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "back",
            colorFilter = ColorFilter.tint(ColorTokens.icon)
        )
    }
}
