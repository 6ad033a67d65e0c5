/*
 * Draws a two-sided identity card in Jetpack Compose that floats up and down and flips when it is
 * swiped sideways. CardContent runs an endless float animation and passes a reader lambda for it
 * down through AnimatedCard to both sides, where FlipCard turns the value into a vertical offset
 * and turns a horizontal drag into a flip request. AnimatedCard owns the flip controller, the flip
 * direction and duration, and an isFlipping flag that both sides use to switch swiping off while a
 * flip runs. The front layers a background, upward-running text columns and a status column; the
 * back layers a gradient, upward-running labels and a badge column. VerificationCard feeds state
 * from a view store and dispatches one verification update when it first composes.
 */
package app.badge

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.AutoResizeText
import app.design.FlipAnimationType
import app.design.FlipController
import app.design.FlippableCard
import app.design.FontSizeRange
import app.design.LoadingCard
import app.ui.components2.VerticalSpacer
import app.marble.Marble
import app.store.ViewStore
import app.theme.Palette
import app.theme.cardDescription
import app.theme.cardLabel
import app.ui.modifiers.applyIf
import app.ui.util.dpToPx
import app.util.parseHexColor
import app.worldid.WorldIdCardAction
import app.worldid.card.WorldIdCardViewState
import com.lanbetor.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

/**
 * Fixed sample state with placeholder labels and three marble colours parsed by parseHexColor
 * against Palette.light; isUserVerified is false, so any card built from it takes the unverified
 * look.
 */
val PreviewCard = WorldIdCardViewState(
    orbVerificationStatus = "ORB VERIFIED",
    verificationStatus = "NOT VERIFIED",
    verifiedAt = "Jan 02, 2022",
    phoneVerificationStatus = "VERIFIED",
    cardData = Pair("DATA 1", "DATA 2"),
    isUserVerified = false,
    marbleBitmap = null,
    marbleColors = Triple(
        parseHexColor(Palette.light, "#00AEFF"),
        parseHexColor(Palette.light, "#00B1FF"),
        parseHexColor(Palette.light, "#00E7FF")
    ),
    backsideDescription = Triple("NOT VERIFIED", "SIGNUP JAN 02, 2028", "WORLD ID 0.1")
)

/**
 * Paints two full-size radial gradients, each fading from an opaque colour to its fully
 * transparent copy, and the second is drawn over the first. size is in pixels. For a 300×400 card
 * the first centre is (255, -120) with radius 330, above the top edge, and the second is (90, 540)
 * with radius 360, below the bottom edge, so only the fading rims reach the card.
 */
@Composable
fun MarbleBackground(size: IntSize, color1: Color, color2: Color) {
    val width = size.width.toFloat()
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.radialGradient(
                    colors = listOf(color1, color1.copy(alpha = 0f)),
                    center = Offset(0.85f * width, size.height * -0.3f),
                    radius = width * 1.1f
                )
            )
    )
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.radialGradient(
                    colors = listOf(color2, color2.copy(alpha = 0f)),
                    center = Offset(0.3f * width, size.height * 1.35f),
                    radius = width * 1.2f
                )
            )
    )
}

@Composable
fun AnimatedCard(state: WorldIdCardViewState, floatOffset: () -> Float, autoFlip: Boolean) {
    // remember keeps one controller across recompositions; both side lambdas and FlippableCard
    // call or receive this same instance.
    val controller = remember { FlipController() }
    var flipDirection by remember { mutableStateOf(FlipAnimationType.HORIZONTAL_CLOCKWISE) }
    var flipDuration by remember { mutableStateOf(400) }
    // Set only from onTransition and passed as !isFlipping to both sides, so swipes are turned off
    // while a flip is running.
    var isFlipping by remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once while it stays in composition; if autoFlip becomes false the
    // effect leaves composition and is cancelled mid-sequence.
    if (autoFlip) {
        // Flips the card over once and back again the other way.
        LaunchedEffect(Unit) {
            // Both auto flips use 2000 ms, and the duration is set back to 400 once the return
            // flip has finished, so later swipe flips keep their normal speed.
            flipDuration = 2000
            delay(200L)
            controller.flip()
            // Waits 50 ms longer than the 2000 ms flip, so the direction switch and the return
            // flip only happen after the first flip has ended.
            delay(2050L)
            // The first auto flip uses the initial clockwise direction, and the return flip goes
            // anticlockwise so the card turns back the way it came.
            flipDirection = FlipAnimationType.HORIZONTAL_ANTI_CLOCKWISE
            controller.flip()
            delay(2050L)
            flipDuration = 400
        }
    }
    // Both sides map a LEFT swipe to an anticlockwise flip and any other side to a clockwise one,
    // then ask the shared controller to flip with that direction.
    FlippableCard(
        frontSide = {
            CardSide(
                animationSpecs = floatOffset,
                isUserVerified = state.isUserVerified,
                date = state.verifiedAt,
                marbleColors = state.marbleColors,
                marble = state.marbleBitmap,
                orbVerificationLabel = state.orbVerificationStatus,
                phoneVerificationLabel = state.phoneVerificationStatus,
                flipEnabled = !isFlipping,
                flip = { side ->
                    flipDirection = if (side == SwipeDirection.LEFT) {
                        FlipAnimationType.HORIZONTAL_ANTI_CLOCKWISE
                    } else {
                        FlipAnimationType.HORIZONTAL_CLOCKWISE
                    }
                    controller.flip()
                }
            )
        },
        backSide = {
            CardFlip(
                animationSpecs = floatOffset,
                isUserVerified = state.isUserVerified,
                cardData = state.cardData,
                flipEnabled = !isFlipping,
                marbleColor = state.marbleColors.first,
                backsideDescription = state.backsideDescription,
                flip = { side ->
                    flipDirection = if (side == SwipeDirection.LEFT) {
                        FlipAnimationType.HORIZONTAL_ANTI_CLOCKWISE
                    } else {
                        FlipAnimationType.HORIZONTAL_CLOCKWISE
                    }
                    controller.flip()
                }
            )
        },
        controller = controller,
        durationMillis = flipDuration,
        flipAnimationType = flipDirection,
        onTransition = { transitionState, _ ->
            when (transitionState.ordinal) {
                // Transition states are matched by ordinal: 0 and 1 set isFlipping, 2 clears it,
                // and any other ordinal leaves it unchanged.
                0, 1 -> isFlipping = true
                2 -> isFlipping = false
            }
        }
    )
}

/**
 * Fills the back with a colour that animates between Palette.dark and Palette.surface, then
 * overlays a radial gradient from the top-left corner whose radius is the measured card width.
 */
@Composable
fun CardGradient(isUserVerified: Boolean) {
    // Starts at 1×1 so the gradient radius is positive before the first size arrives;
    // onSizeChanged then stores the real size, which recomposes and rebuilds the gradient.
    var cardSize by remember { mutableStateOf(IntSize(1, 1)) }
    val background by animateColorAsState(if (isUserVerified) Palette.dark else Palette.surface)
    Box(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(background)
            .fillMaxSize()
            .onSizeChanged { cardSize = it }
            .background(
                Brush.radialGradient(
                    colors = listOf(Palette.light.copy(alpha = 0.15f), Palette.background),
                    center = Offset(0f, 0f),
                    radius = cardSize.width.toFloat()
                )
            )
    )
}

/**
 * Wraps one card face in a box that floats vertically and turns a horizontal drag into a flip
 * request. The height is width / 0.725, so a 290 px wide card is 400 px tall.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlipCard(
    floatOffset: () -> Float,
    backgroundColor: Color = Palette.background,
    flipEnabled: Boolean,
    flip: (SwipeDirection) -> Unit,
    content: @Composable () -> Unit
) {
    // Mirrors the swipe offset into local state during composition; reading swipeableState.offset
    // here makes this composable recompose as the drag moves.
    val swipeOffset = remember { mutableStateOf(0f) }
    val swipeableState = rememberSwipeableState(initialValue = "NEUTRAL")
    swipeOffset.value = swipeableState.offset.value
    // The float value is in dp, and the offset lambda converts it to pixels at layout time; at
    // density 2.75 an 8 dp float becomes 22 px.
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.725f)
            .offset { IntOffset(0, with(density) { floatOffset().dp.roundToPx() }) }
            .background(backgroundColor, RoundedCornerShape(20.dp))
            .applyIf(flipEnabled) {
                // Anchor keys are pixel offsets, so the card can be dragged up to 100 px either
                // way. This modifier goes to applyIf together with flipEnabled, which AnimatedCard
                // sets false while a flip runs.
                swipeable(
                    state = swipeableState,
                    anchors = mapOf(-100f to "LEFT", 0f to "NEUTRAL", 100f to "RIGHT"),
                    orientation = Orientation.Horizontal,
                    enabled = true
                )
            }
    ) {
        content()
    }
    // A swipe away from the neutral anchor resets the card and flips it towards the swipe side.
    if (swipeOffset.value != 0f) {
        // Keyed on the current offset, so each new non-zero value starts a fresh run and cancels
        // the previous one. Snapping back to 0 makes the condition false and removes the effect.
        LaunchedEffect(swipeOffset.value) {
            // Only the sign counts, so a drag of a single pixel is enough: -3 gives LEFT, and 5
            // gives RIGHT.
            val side = if (swipeOffset.value < 0f) SwipeDirection.LEFT else SwipeDirection.RIGHT
            swipeableState.snapTo("NEUTRAL")
            flip(side)
        }
    }
}

/**
 * Front face background: the colour animates between dark and surface. Unverified cards show only
 * the not-verified image; verified cards draw the marble gradients at the measured size, then the
 * verified image on top.
 */
@Composable
fun CardFront(isUserVerified: Boolean, startColor: Color, endColor: Color) {
    // Stays at 1×1 until onGloballyPositioned reports the real size, so the first verified frame
    // builds the gradients from a 1 px box.
    var cardSize by remember { mutableStateOf(IntSize(1, 1)) }
    val background by animateColorAsState(if (isUserVerified) Palette.dark else Palette.surface)
    Box(
        Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(background)
            .fillMaxSize()
            .onGloballyPositioned { cardSize = it.size }
    ) {
        if (!isUserVerified) {
            // ContentScale.None draws the drawable at its own size without scaling, placed by
            // Image's default centre alignment.
            Image(
                painter = painterResource(R.drawable.worldid_notverified_front),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
        } else {
            MarbleBackground(cardSize, startColor, endColor)
            Image(
                painter = painterResource(R.drawable.worldid_verified_front),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * Draws one line of text along a vertical path from the canvas bottom to its top, using a platform
 * Paint on the native canvas, so the text reads upwards.
 */
@Composable
fun CurvedText(
    modifier: Modifier = Modifier,
    text: String,
    autoSize: Boolean = true,
    textSize: Float = 24f,
    textAlign: Paint.Align = Paint.Align.LEFT,
    placement: TextPlacement = TextPlacement.End,
    textColor: Color = Palette.light.copy(alpha = 0.3f),
    typeface: Typeface = Typeface.MONOSPACE,
    letterSpacing: Float = 0f
) {
    Canvas(modifier.fillMaxSize()) {
        val canvasSize = size
        // Sizes the text so that it fills the height of the canvas.
        val fontSize = if (autoSize) {
            // For a 400 px tall canvas and 20 characters: 400 / 20 × 1.65 = 33 px.
            canvasSize.height / text.length * 1.65f
        } else {
            textSize
        }
        // A new Paint is built on every draw. Its size is in pixels, so callers pass dp values
        // already turned into pixels.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
            isAntiAlias = true
            this.textSize = fontSize
            this.typeface = Typeface.create(typeface, Typeface.NORMAL)
            this.textAlign = textAlign
            color = textColor.toArgb()
            this.letterSpacing = letterSpacing
        }
        // The text runs upwards along a vertical line.
        val path = Path().apply {
            // Both points share one x, so the path is vertical. Glyphs stand on the path and rise
            // to its left, so an x equal to the canvas width keeps them inside the canvas.
            moveTo(textOffset(canvasSize.width, fontSize, placement), canvasSize.height)
            lineTo(textOffset(canvasSize.width, fontSize, placement), 0f)
        }
        // With zero offsets, LEFT alignment starts the text at the bottom end of the path; other
        // alignments shift it along the path.
        drawContext.canvas.nativeCanvas.drawTextOnPath(text, path, 0f, 0f, paint)
    }
}

/**
 * Renders the card from the view store's state and, on first composition, dispatches
 * UpdateVerification with isVerified if it is given, or else the state's own flag.
 */
@Composable
fun VerificationCard(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    autoFlip: Boolean = false,
    floatDistance: Float = 8f,
    isVerified: Boolean? = null,
    viewStore: ViewStore<WorldIdCardViewState> = getViewModel(qualifier = named("world-id-card-view-store-key"))
) {
    // collectAsState recomposes this function whenever the store emits a new state.
    val state = viewStore.state.collectAsState().value
    CardContent(state, modifier, isLoading, autoFlip, floatDistance)
    LaunchedEffect(Unit) {
        // The fallback is read from the state captured at first composition: if isVerified is null
        // and that state's flag is true, the action carries true.
        viewStore.dispatch(WorldIdCardAction.UpdateVerification(isVerified ?: state.isUserVerified))
    }
}

/**
 * Runs an endless float from 0 to floatDistance and back. Each leg takes 2400 ms, so one full bob
 * lasts 4800 ms.
 */
@Composable
fun CardContent(
    state: WorldIdCardViewState,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    autoFlip: Boolean = false,
    floatDistance: Float = 8f
) {
    val floatOffset = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = floatDistance,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2400), RepeatMode.Reverse)
    )
    Box(
        modifier
            .fillMaxWidth()
            .padding(top = 36.dp)
            .padding(horizontal = 24.dp)
    ) {
        // While loading, AnimatedCard leaves composition and its remembered flip state is dropped,
        // so an auto flip plays again once the card comes back.
        if (isLoading) {
            LoadingCard()
        } else {
            // The value is read inside a lambda, so each animation frame is read where the lambda
            // is called rather than here.
            AnimatedCard(state, { floatOffset.value }, autoFlip)
        }
    }
}

/**
 * Back face: the gradient sits behind a row with a narrow strip of upward labels and a badge
 * column that takes the rest of the width. Only the first marble colour is used here.
 */
@Composable
fun CardFlip(
    animationSpecs: () -> Float,
    isUserVerified: Boolean,
    cardData: Pair<String, String>,
    flipEnabled: Boolean,
    marbleColor: Color,
    backsideDescription: Triple<String, String, String>,
    flip: (SwipeDirection) -> Unit
) {
    FlipCard(floatOffset = animationSpecs, flipEnabled = flipEnabled, flip = flip) {
        Box(Modifier.fillMaxSize()) {
            CardGradient(isUserVerified)
            Row(Modifier) {
                LabelRow(isUserVerified, cardData)
                BadgeRow(isUserVerified, marbleColor, backsideDescription)
            }
        }
    }
}

/**
 * Front face: Box children draw in order, so the background sits at the bottom, the right-edge
 * detail column above it, and the centred status column on top.
 */
@Composable
fun CardSide(
    animationSpecs: () -> Float,
    isUserVerified: Boolean,
    date: String,
    marbleColors: Triple<Color, Color, Color>,
    marble: Marble?,
    orbVerificationLabel: String,
    phoneVerificationLabel: String,
    flipEnabled: Boolean,
    flip: (SwipeDirection) -> Unit
) {
    FlipCard(floatOffset = animationSpecs, flipEnabled = flipEnabled, flip = flip) {
        Box(Modifier.fillMaxSize()) {
            CardFront(isUserVerified, marbleColors.first, marbleColors.second)
            CardDetails(isUserVerified, date, orbVerificationLabel, phoneVerificationLabel)
            StatusSection(isUserVerified, marble)
        }
    }
}

@Composable
fun StatusSection(verifiedTheme: Boolean, marble: Marble?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (verifiedTheme) {
            MarbleView(
                marble,
                70.dp,
                "\u25cf  ${stringResource(R.string.World_Id_Tab_Title)}  \u25cf",
                stringResource(R.string.World_Id_Tab_Verified_At_Orb_Label)
            )
        } else {
            Box(Modifier.size(120.dp), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(R.drawable.marble_shade), contentDescription = "")
                MarblePlaceholder(
                    90.dp,
                    stringResource(R.string.World_Id_Tab_Verification_State_Not_Verified),
                    "\u25cf  ${stringResource(R.string.World_Id_Tab_Title)}  \u25cf",
                    Palette.dark
                )
            }
        }
        VerticalSpacer(30.dp)
        val anonymousLabel = stringResource(R.string.World_Id_Tab_Anonymous_Label)
        // The style asks for 14 sp while the range given is 24–28 sp; the text is limited to one
        // line.
        AutoResizeText(
            text = anonymousLabel,
            fontSizeRange = FontSizeRange(24.sp, 28.sp),
            maxLines = 1,
            style = MaterialTheme.typography.h3.copy(
                color = if (verifiedTheme) Palette.light else Palette.dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        )
        VerticalSpacer(4.dp)
        val personhoodLabel = stringResource(R.string.World_Id_Tab_Proof_Of_Personhood_Label)
        Text(
            text = personhoodLabel,
            style = MaterialTheme.typography.cardLabel.copy(
                color = if (verifiedTheme) Palette.grayLight else Palette.gray,
                fontSize = 10.sp,
                lineHeight = 12.sp
            )
        )
        VerticalSpacer(16.dp)
    }
}

/**
 * Strip with two upward text columns, rounded only on its left corners to match the card's 20 dp
 * corners. The inner column takes 17% of the width offered to it.
 */
@Composable
fun LabelRow(verifiedTheme: Boolean, labels: Pair<String, String>) {
    val corner = 20.dp
    Row(
        Modifier.background(
            if (verifiedTheme) Palette.dark else Palette.surfaceVariant,
            RoundedCornerShape(topStart = corner, bottomStart = corner)
        )
    ) {
        Column(
            Modifier
                .fillMaxWidth(0.17f)
                .padding(top = 5.dp, bottom = 10.dp)
        ) {
            Row(Modifier.fillMaxWidth()) {
                // The label is padded with trailing spaces to 30 characters, so "DATA 1" gets 24
                // spaces; longer labels are kept whole. End places this column's path at its right
                // edge.
                CurvedText(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    text = labels.first.padEnd(30, ' '),
                    autoSize = false,
                    textSize = dpToPx(14.dp),
                    placement = TextPlacement.End,
                    textColor = (if (verifiedTheme) Palette.light else Palette.dark).copy(alpha = 0.3f),
                    letterSpacing = 0.1f
                )
                // Start places the path one text size in from the left, so this column's glyphs
                // sit near its left edge.
                CurvedText(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    text = labels.second.padEnd(30, ' '),
                    autoSize = false,
                    textSize = dpToPx(14.dp),
                    placement = TextPlacement.Start,
                    textColor = (if (verifiedTheme) Palette.light else Palette.dark).copy(alpha = 0.3f),
                    letterSpacing = 0.1f
                )
            }
        }
    }
}

/**
 * A 56 dp column at the card's right edge, split into three boxes at the top, centre and bottom,
 * each a third of the height. Each box pairs a 10 dp grey caption with a 12 dp value, both running
 * upwards.
 */
@Composable
fun BoxScope.CardDetails(
    verifiedTheme: Boolean,
    date: String,
    orbVerificationLabel: String,
    phoneVerificationLabel: String
) {
    Box(
        Modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .width(56.dp)
    ) {
        Box(
            Modifier
                .fillMaxHeight(0.333f)
                .align(Alignment.TopCenter)
        ) {
            // The logo is only in the top third; its end padding pushes it left of centre.
            Icon(
                painter = painterResource(R.drawable.ic_logo_no_padding),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 18.dp, end = 30.dp)
                    .align(Alignment.TopCenter)
                    .size(18.dp),
                tint = if (verifiedTheme) Palette.light else Palette.dark
            )
            Row(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 20.dp)
            ) {
                // Weights 0.8 and 1 give the caption about 44% and the value about 56% of the
                // row's width.
                CurvedText(
                    modifier = Modifier.weight(0.8f).padding(end = 1.dp),
                    text = if (verifiedTheme) {
                        stringResource(R.string.World_Id_Tab_Verification_State_Verified)
                    } else {
                        // The caption reads Verified or Signed Up depending on the theme, and the
                        // date value under it stays the same.
                        stringResource(R.string.World_Id_Tab_Verification_State_Signed_Up)
                    },
                    autoSize = false,
                    textSize = dpToPx(10.dp),
                    placement = TextPlacement.End,
                    textColor = if (verifiedTheme) Palette.grayDark else Palette.gray
                )
                CurvedText(
                    modifier = Modifier.weight(1f).padding(start = 1.dp),
                    text = date,
                    autoSize = false,
                    textSize = dpToPx(12.dp),
                    placement = TextPlacement.Start,
                    textColor = if (verifiedTheme) Palette.light else Palette.dark
                )
            }
        }
        Box(
            Modifier
                .fillMaxHeight(0.333f)
                .align(Alignment.Center)
        ) {
            Row(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = 20.dp)
            ) {
                CurvedText(
                    modifier = Modifier.weight(0.8f).padding(end = 1.dp),
                    text = stringResource(R.string.World_Id_Tab_Biometrics_Label),
                    autoSize = false,
                    textSize = dpToPx(10.dp),
                    placement = TextPlacement.End,
                    textColor = if (verifiedTheme) Palette.grayDark else Palette.gray
                )
                CurvedText(
                    modifier = Modifier.weight(1f).padding(start = 1.dp),
                    text = orbVerificationLabel,
                    autoSize = false,
                    textSize = dpToPx(12.dp),
                    placement = TextPlacement.Start,
                    textColor = if (verifiedTheme) Palette.light else Palette.grayDark
                )
            }
        }
        Row(
            Modifier
                .fillMaxHeight(0.333f)
                .align(Alignment.BottomCenter)
                .padding(vertical = 20.dp)
        ) {
            CurvedText(
                modifier = Modifier.weight(0.8f).padding(end = 1.dp),
                text = stringResource(R.string.World_Id_Tab_Phone_Verification_Label),
                autoSize = false,
                textSize = dpToPx(10.dp),
                placement = TextPlacement.End,
                textColor = if (verifiedTheme) Palette.grayDark else Palette.gray
            )
            CurvedText(
                modifier = Modifier.weight(1f).padding(start = 1.dp),
                text = phoneVerificationLabel,
                autoSize = false,
                textSize = dpToPx(12.dp),
                placement = TextPlacement.Start,
                textColor = if (verifiedTheme) Palette.light else Palette.dark
            )
        }
    }
}

/**
 * Back-side column: the badge at the top-right and up to three description lines at the bottom,
 * with SpaceBetween pushing them apart.
 */
@Composable
fun BadgeRow(verifiedTheme: Boolean, marbleColor: Color, backsideDescription: Triple<String, String, String>) {
    // A default linear gradient runs from the top-left to the bottom-right of the area it is drawn
    // in, from the marble colour to light.
    val gradient = Brush.linearGradient(listOf(marbleColor, Palette.light))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End
    ) {
        if (verifiedTheme) {
            // Tints the badge with the marble gradient.
            Icon(
                painter = painterResource(R.drawable.worldid_verified_badge),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .graphicsLayer { alpha = 0.99f }
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            drawRect(gradient, blendMode = BlendMode.SrcAtop)
                        }
                    },
                tint = Palette.light
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.worldid_verified_badge),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
                tint = Palette.grayLight
            )
        }
        Column(Modifier.fillMaxWidth()) {
            // The first two lines are skipped when empty; the third is always shown, at 40% alpha.
            if (backsideDescription.first.isNotEmpty()) {
                Text(
                    text = backsideDescription.first,
                    style = MaterialTheme.typography.cardDescription.copy(
                        color = if (verifiedTheme) Palette.light else Palette.dark,
                        fontWeight = FontWeight.W800
                    )
                )
            }
            if (backsideDescription.second.isNotEmpty()) {
                Text(
                    text = backsideDescription.second,
                    style = MaterialTheme.typography.cardDescription.copy(
                        color = if (verifiedTheme) Palette.light else Palette.dark,
                        fontWeight = FontWeight.W800
                    )
                )
            }
            Text(
                text = backsideDescription.third,
                style = MaterialTheme.typography.cardDescription.copy(
                    color = (if (verifiedTheme) Palette.light else Palette.dark).copy(alpha = 0.4f),
                    fontWeight = FontWeight.W800
                )
            )
        }
    }
}

/**
 * Picks the path's x for CurvedText. Glyphs rise to the left of the path, so End puts the path at
 * the right edge, Start leaves one text size of room, and any other placement shifts it just right
 * of centre. For width 60 and size 30: Start 30, End 60, other 30 + 12 = 42.
 */
fun textOffset(viewWidth: Float, textSize: Float, placement: TextPlacement): Float =
    when (placement) {
        TextPlacement.Start -> textSize
        TextPlacement.End -> viewWidth
        else -> viewWidth / 2 + textSize * 0.4f
    }
