/*
 * Renders a grant card in Compose in an alpha and a beta color theme. AlphaDorraLor and
 * BetaDorraLor each fill a BaseAlphaBetaGrantViewState with their own color tokens, badge drawable
 * and title string. They pass the caller's grant id and amount through as subtitle and amount, and
 * call DorraLor inside Scaled so that every size and font follows one scale factor. DorraLor lays
 * out a badge, captions, a tinted divider and an amount row. Under these it can place a soft
 * shadow, which dorraLorShadow paints as a blurred oval whose own fill is invisible.
 */
package app.grant2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.common.EmptyBox
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.compose2.robotoMonoFontFamily as captionFontFamily
import app.ui.compose2.soraFontFamily as headlineFontFamily
import app.ui.compose2.rubikFontFamily as valueFontFamily
import app.ui.scaling.Scaled
import app.ui.scaling.ScaledScope
import com.lanbetor.R
import java.util.Locale

/**
 * In the alpha variant the grant id becomes the subtitle, and the amount string appears unchanged
 * in the bottom row.
 */
@Composable
fun AlphaDorraLor(
    grantId: String,
    amount: String,
    scale: Float = 1f
) {
    // Scaled supplies the ScaledScope that DorraLor needs for scale and scaledSp, so all sizes
    // below follow this factor.
    Scaled(scale) {
        DorraLor(
            viewState = BaseAlphaBetaGrantViewState(
                colorLight = ColorTokens.AlphaGrantLight,
                colorMid = ColorTokens.AlphaGrantMid,
                colorDark = ColorTokens.AlphaGrantDark,
                icon = R.drawable.ic_alpha_wld_badge,
                title = stringResource(R.string.Alpha_Grant_Title),
                subtitle = grantId,
                amount = amount
            )
        )
    }
}

/**
 * Differs from AlphaDorraLor only in the beta color tokens, badge drawable and title resource.
 */
@Composable
fun BetaDorraLor(
    grantId: String,
    amount: String,
    scale: Float = 1f
) {
    Scaled(scale) {
        DorraLor(
            viewState = BaseAlphaBetaGrantViewState(
                colorLight = ColorTokens.BetaGrantLight,
                colorMid = ColorTokens.BetaGrantMid,
                colorDark = ColorTokens.BetaGrantDark,
                icon = R.drawable.ic_beta_wld_badge,
                title = stringResource(R.string.Beta_Grant_Title),
                subtitle = grantId,
                amount = amount
            )
        )
    }
}

/**
 * Needs a ScaledScope receiver because scale and scaledSp come from it, so it can only be called
 * inside Scaled or another ScaledScope.
 */
@Composable
fun ScaledScope.DorraLor(
    viewState: BaseAlphaBetaGrantViewState
) {
    // At scale 1 the card is 257dp tall and 257 × 0.85 = 218.45dp wide, and at scale 2 both values
    // double.
    val height = 257.dp * scale
    // Only the shadow uses this width; the card reaches the same width through aspectRatio(0.85f)
    // on its height.
    val width = height * 0.85f

    Box {
        // The shadow is the first Box child, so it is drawn under the card and only its blur shows
        // past the bottom edge; at scale 1 it is 174.76dp wide by 12.85dp tall.
        if (viewState.showShadow) {
            EmptyBox(
                Modifier
                    .size(width * 0.8f, 0.05f * height)
                    .align(Alignment.BottomCenter)
                    .dorraLorShadow(34.dp * scale, Color.Black)
            )
        }

        // Outer rounded frame in the mid color, inner surface in the light color
        Column(
            modifier = Modifier
                .height(height)
                .aspectRatio(0.85f)
                .background(viewState.colorMid, RoundedCornerShape(scale * 16.dp))
                .padding(scale * 2.dp)
                .background(viewState.colorLight, RoundedCornerShape(scale * 14.dp)),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // The header group stacks the badge, subtitle and title with fixed gaps, indented 14dp
            // per side; the outer SpaceEvenly spreads the leftover height around this group, the
            // divider and the amount row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scale * 14.dp)
            ) {
                VerticalSpacer(12.dp * scale)

                Image(
                    painter = painterResource(id = viewState.icon),
                    contentDescription = null,
                    modifier = Modifier.size(82.dp * scale)
                )

                VerticalSpacer(32.dp * scale)

                // Locale.ROOT keeps the uppercase text the same under every device locale; a
                // Turkish locale, for example, would otherwise turn i into a dotted capital I.
                Text(
                    text = viewState.subtitle.uppercase(Locale.ROOT),
                    style = TextStyle(
                        color = viewState.colorDark,
                        fontSize = scaledSp(10),
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        fontFamily = captionFontFamily
                    )
                )

                VerticalSpacer(6.dp * scale)

                // A 24sp line height against a 22sp font keeps wrapped title lines close together.
                Text(
                    text = viewState.title.uppercase(Locale.ROOT),
                    style = TextStyle(
                        color = ColorTokens.DorraLorText,
                        fontSize = scaledSp(22),
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        fontFamily = headlineFontFamily,
                        lineHeight = scaledSp(24)
                    )
                )
            }

            VerticalSpacer(8.dp * scale)

            // FillHeight scales the divider drawable to the 16dp height, and the tint recolors it
            // to the card's mid color, so the same drawable serves both variants.
            Image(
                painter = painterResource(id = R.drawable.img_alpha_beta_grant_divider),
                contentDescription = null,
                modifier = Modifier
                    .height(16.dp * scale)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(viewState.colorMid)
            )

            // The two padding calls add up to 14dp on each side, 2dp above and 10dp below, and
            // SpaceBetween then pushes the label to the left and the amount to the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scale * 14.dp)
                    .padding(top = 2.dp * scale, bottom = 10.dp * scale),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.Grant_Card_Beta_Grant_Amount_Label),
                    style = TextStyle(
                        color = ColorTokens.DorraLorLabelText,
                        fontSize = scaledSp(10),
                        fontStyle = FontStyle.Normal,
                        fontFamily = FontFamily.Default,
                        lineHeight = scaledSp(12)
                    )
                )

                // The amount is shown exactly as the caller passed it, with no uppercasing or
                // formatting.
                Text(
                    text = viewState.amount,
                    style = TextStyle(
                        color = ColorTokens.DorraLorText,
                        fontSize = scaledSp(12),
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        fontFamily = valueFontFamily,
                        lineHeight = scaledSp(15)
                    )
                )
            }
        }
    }
}

// Draws a blurred shadow of the given color behind the element.
private fun Modifier.dorraLorShadow(blurRadius: Dp, color: Color): Modifier =
    then(
        drawBehind {
            // The framework paint is used because setShadowLayer is an android.graphics.Paint
            // method that the Compose Paint does not offer.
            drawIntoCanvas { canvas ->
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                // The transparent fill hides the oval itself, so only its shadow layer shows.
                frameworkPaint.color = Color.Transparent.toArgb()
                // Zero x and y offsets center the blur on the oval, and blurRadius is converted
                // from dp to pixels for the current density, for example 34dp at scale 1.
                frameworkPaint.setShadowLayer(blurRadius.toPx(), 0f, 0f, color.toArgb())
                // The oval spans the whole modified element, so that element's size sets the
                // footprint of the shadow.
                canvas.drawOval(0f, 0f, size.width, size.height, paint)
            }
        }
    )
