/*
 * Builds skeleton placeholders for loading states from rounded grey shapes that carry an animated
 * shimmer. Three primitives do the drawing: GhostBlock draws a Surface of fixed size, SkeletonLine
 * draws one sized by its caller's modifier, and ProgressBar draws a circle. PlaceholderBox wraps
 * GhostBlock with a shimmer of its own. The screen-level composables each remember one
 * window-bounded shimmer and pass it to every child, so those children share one gradient sweep.
 * ItemCard and GraphLabels take the shimmer from their caller, and GraphLabels and ListLoader emit
 * children straight into the caller's layout, so they stack vertically only when called inside a
 * Column.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifiers.softShadow
import app.ui.compose2.ColorTokens
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.lanbetor.R

/*
 * Shimmering ghost layouts shown while the real content loads.
 */

/**
 * Ghost of the home screen: a centered card with an avatar circle, text lines and a divider.
 */
@Composable
fun HomeScreen(modifier: Modifier = Modifier) {
    Surface(color = ColorTokens.Background) {
        // One window-bounded shimmer is shared by every shape below, so their highlight bands line
        // up as a single sweep across the screen instead of each block being lit against its own
        // bounds.
        val shimmer = rememberShimmer(ShimmerBounds.Window)

        Box(modifier = modifier.fillMaxWidth()) {
            // The two outer paddings come before height and background, so they act as margins.
            // The card itself is 212dp tall, and the whole column takes 36 + 212 + 20 = 268dp.
            Column(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .padding(bottom = 20.dp)
                    .height(212.dp)
                    .fillMaxWidth()
                    .softShadow(blurRadius = 20.dp)
                    .background(ColorTokens.CardBackground, RoundedCornerShape(12.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                spacerHeight(16.dp)

                // An 80dp circle that sits at the top of the card.
                ProgressBar(widthDp = 80.dp, shimmerBrush = shimmer)

                spacerHeight(40.dp)

                GhostBlock(widthDp = 112.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)

                spacerHeight(24.dp)

                GhostBlock(widthDp = 198.dp, heightDp = 14.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)

                spacerHeight(36.dp)

                // Inset 24dp on each side so the rule stops short of the card's rounded edges.
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    color = ColorTokens.Surface,
                )

                spacerHeight(28.dp)

                GhostBlock(widthDp = 112.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
            }
        }
    }
}

/**
 * Ghost of the verification screen: an image block, text lines and a button placeholder in one card.
 */
@Composable
fun VerificationScreen(modifier: Modifier = Modifier) {
    Surface(color = ColorTokens.Background) {
        val shimmer = rememberShimmer(ShimmerBounds.Window)

        // Modifier order splits the padding. The first 20dp sits outside the shadow and background
        // as a margin. The last 16dp sits inside the card, around the content.
        Column(
            modifier = modifier
                .padding(vertical = 20.dp)
                .softShadow(blurRadius = 20.dp)
                .background(ColorTokens.CardBackground, RoundedCornerShape(12.dp))
                .padding(16.dp),
        ) {
            // SkeletonLine takes its whole size from this modifier, so both height and width are
            // set here.
            SkeletonLine(
                modifier = Modifier.height(132.dp).fillMaxWidth(),
                colorHash = ColorTokens.Shimmer,
                shimmerBrush = shimmer,
            )

            spacerHeight(24.dp)

            // The row is as tall as its taller child. With the spacers at their given sizes, the
            // left column is 10 + 12 + 6 = 28dp against the 10dp block, so the row is 28dp and the
            // card content totals 132 + 24 + 28 + 24 + 54 = 262dp inside its 32dp of padding.
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives this column whatever width is left after the 12dp spacer and
                // the 89dp block, which keeps that block against the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    GhostBlock(widthDp = 112.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
                    spacerHeight(12.dp)
                    GhostBlock(widthDp = 40.dp, heightDp = 6.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
                }
                spacerWidth(12.dp)
                GhostBlock(widthDp = 89.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
            }

            spacerHeight(24.dp)

            // This block is filled with the primary color rather than the shimmer grey.
            SkeletonLine(
                modifier = Modifier.height(54.dp).fillMaxWidth(),
                colorHash = ColorTokens.Primary,
                shimmerBrush = shimmer,
            )
        }
    }
}

/**
 * Card with an avatar row, a divider and two long text lines.
 */
@Composable
fun StatsRow() {
    // This one shimmer is shared by the circle and all four blocks in this card.
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    Column(
        modifier = Modifier
            .background(ColorTokens.Surface, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row height follows the 50dp circle, which is taller than the 19.2 + 4 + 16 = 39.2dp
        // text column. CenterVertically centers that column beside the circle.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ProgressBar(widthDp = 50.dp, shimmerBrush = shimmer)
            spacerWidth(12.dp)
            Column {
                GhostBlock(widthDp = 100.dp, heightDp = 19.2.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
                spacerHeight(4.dp)
                GhostBlock(widthDp = 80.dp, heightDp = 16.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
            }
        }

        spacerHeight(16.dp)

        Divider()

        spacerHeight(16.dp)

        GhostBlock(widthDp = 600.dp, heightDp = 17.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)

        spacerHeight(7.6.dp)

        GhostBlock(widthDp = 200.dp, heightDp = 17.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
    }
}

/**
 * Generic card placeholder with two text lines.
 */
@Composable
fun ItemCard(shimmer: Shimmer) {
    // The horizontal padding comes before the shadow, so the card is inset 24dp from each side.
    // clip then background rounds the fill to 12dp corners. With the spacers at their given sizes,
    // the card is 16 + 22 + 16 + 17 + 16 = 87dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .softShadow()
            .clip(RoundedCornerShape(12.dp))
            .background(ColorTokens.CardBackground),
    ) {
        spacerHeight(16.dp)
        // GhostBlock applies the caller's modifier before its size, so this start padding shifts
        // the 134 × 22dp block 16dp in from the card edge without shrinking it.
        GhostBlock(
            modifier = Modifier.padding(start = 16.dp),
            widthDp = 134.dp,
            heightDp = 22.dp,
            colorHash = ColorTokens.Primary,
            shimmerBrush = shimmer,
        )
        spacerHeight(16.dp)
        GhostBlock(
            modifier = Modifier.padding(start = 16.dp),
            widthDp = 181.dp,
            heightDp = 17.dp,
            colorHash = ColorTokens.Secondary,
            shimmerBrush = shimmer,
        )
        spacerHeight(16.dp)
    }
}

/**
 * A circular shimmer placeholder.
 *
 * @param widthDp The diameter of the circle.
 * @param shimmerBrush The shimmer applied to the circle.
 * @param backgroundColor The fill color of the circle.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    widthDp: Dp,
    shimmerBrush: Shimmer,
    backgroundColor: Color = ColorTokens.Shimmer,
) {
    // size with one Dp makes a widthDp square, and CircleShape turns it into a circle of that
    // diameter. The content lambda is empty because only the filled shape is drawn.
    Surface(
        modifier = modifier.size(widthDp).shimmer(shimmerBrush),
        shape = CircleShape,
        color = backgroundColor,
        content = {},
    )
}

/**
 * A [GhostBlock] with its own view-bound shimmer.
 */
@Composable
fun PlaceholderBox(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    color: Color,
) {
    // The shimmer is remembered here with view bounds, so each box's gradient is laid out against
    // its own bounds. It does not line up with a window-bounded shimmer used by nearby shapes.
    GhostBlock(
        modifier = modifier,
        widthDp = width,
        heightDp = height,
        colorHash = color,
        shimmerBrush = rememberShimmer(ShimmerBounds.View),
    )
}

/**
 * A shimmering block with 12dp rounded corners, sized by the given [modifier].
 *
 * @param colorHash The fill color of the block.
 * @param shimmerBrush The shimmer applied to the block.
 */
@Composable
fun SkeletonLine(
    modifier: Modifier = Modifier,
    colorHash: Color,
    shimmerBrush: Shimmer,
) {
    // No size is set here, so the caller's modifier has to supply one. The shimmer is chained
    // after that modifier.
    Surface(
        modifier = modifier.shimmer(shimmerBrush),
        shape = RoundedCornerShape(12.dp),
        color = colorHash,
        content = {},
    )
}

/**
 * A shimmering rounded block of a fixed size.
 *
 * @param widthDp Full width.
 * @param heightDp Full height.
 * @param colorHash The fill color of the block.
 * @param shimmerBrush The shimmer applied to the block.
 * @param cornerRadius Corner radius of the rounded shape.
 */
@Composable
fun GhostBlock(
    modifier: Modifier = Modifier,
    widthDp: Dp,
    heightDp: Dp,
    colorHash: Color,
    shimmerBrush: Shimmer,
    cornerRadius: Dp = 22.dp,
) {
    // The caller's modifier goes first, so any padding passed in lands outside the fixed size. The
    // shape clamps corners to half the shorter side. The 22dp default therefore gives a 10dp-tall
    // block fully round 5dp ends, while 14dp on a 44dp square stays a rounded square.
    Surface(
        modifier = modifier.size(widthDp, heightDp).shimmer(shimmerBrush),
        shape = RoundedCornerShape(cornerRadius),
        color = colorHash,
        content = {},
    )
}

/**
 * Two stacked text lines.
 */
@Composable
fun SummaryCard() {
    Column {
        // Both boxes go through PlaceholderBox, so each gets its own view-bounded shimmer rather
        // than a shared one.
        PlaceholderBox(width = 326.dp, height = 14.dp, color = ColorTokens.Shimmer)
        spacerHeight(4.dp)
        PlaceholderBox(width = 138.dp, height = 14.dp, color = ColorTokens.Shimmer)
    }
}

/**
 * Outlined row with the tinted logo, two text lines and a trailing block.
 */
@Composable
fun LogoHeader() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // The 2dp border follows a 32dp rounded outline around the whole row.
    Row(
        modifier = Modifier.border(2.dp, ColorTokens.Muted, RoundedCornerShape(32.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer paddings act as margins. The 40dp circle is then filled, and the 12dp inner
        // padding leaves the tinted logo 40 − 2 × 12 = 16dp across. The whole image slot is 64dp
        // tall and sets the row height against the 60dp text column.
        Image(
            painter = painterResource(R.drawable.ic_logo_no_padding),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(start = 12.dp)
                .size(40.dp)
                .background(ColorTokens.Primary, CircleShape)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(ColorTokens.CardBackground),
        )

        // weight(1f) lets the text column fill the space between the logo and the trailing block,
        // which pushes that block to the row's end.
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 10.dp)
                .weight(1f),
        ) {
            GhostBlock(widthDp = 60.dp, heightDp = 12.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
            spacerHeight(4.dp)
            GhostBlock(widthDp = 120.dp, heightDp = 12.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
        }

        // The end padding sits outside the block's 72 × 16dp size and keeps a 20dp gap before the
        // border.
        GhostBlock(
            modifier = Modifier.padding(end = 20.dp),
            widthDp = 72.dp,
            heightDp = 16.dp,
            colorHash = ColorTokens.Secondary,
            shimmerBrush = shimmer,
        )
    }
}

/**
 * A 190dp tall tile wrapping [MainContents].
 */
@Composable
fun ButtonSection(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.softShadow().height(190.dp),
        color = ColorTokens.Background,
    ) {
        // MainContents paints its own rounded card-colored background on top of this Surface's
        // background color.
        MainContents(modifier = modifier, color = ColorTokens.CardBackground)
    }
}

/**
 * Two equally weighted [ButtonSection] tiles side by side.
 */
@Composable
fun TwoColumnPlaceholders(modifier: Modifier = Modifier) {
    // The two weight(1f) tiles split the width left after the 16dp spacer equally. For example, a
    // 360dp row gives each tile 172dp.
    Row(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        ButtonSection(modifier = Modifier.weight(1f))
        spacerWidth(16.dp)
        ButtonSection(modifier = Modifier.weight(1f))
    }
}

/**
 * Square ghost image of a QR code.
 */
@Composable
fun QrCodeLoader() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // Padding comes first, so the 16dp margin stays outside the shimmering area. aspectRatio(1f)
    // then makes the drawn area a square with clipped 4dp corners.
    Image(
        painter = painterResource(R.drawable.ic_qr_code_ghost),
        contentDescription = "Qr code ghost loader",
        modifier = Modifier
            .padding(16.dp)
            .shimmer(shimmer)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4.dp)),
    )
}

/**
 * Six [ItemCard]s emitted into the caller's layout, each followed by a spacer.
 */
@Composable
fun ListLoader(modifier: Modifier = Modifier) {
    // One shimmer is handed to all six ItemCards through their parameter, so the whole list sweeps
    // as one gradient.
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    spacerHeight(24.dp)
    // List(6) runs the lambda once per index, six times. Each run emits a card and a spacer into
    // the caller's layout. Inside a Column, with the spacers at their given sizes, this gives 24 +
    // 6 × (87 + 16) = 642dp.
    List(6) {
        ItemCard(shimmer)
        spacerHeight(16.dp)
    }
}

/**
 * Rounded row with a text line on the left and a small block on the right.
 */
@Composable
fun HeaderSection() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // The padding comes first and insets the row 24dp from each side. The background carries the
    // rounded shape itself, so it is rounded without needing the clip that follows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(ColorTokens.HeaderBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This box uses its own view-bounded shimmer. The shimmer remembered above drives only the
        // trailing 16dp square.
        PlaceholderBox(
            modifier = Modifier.padding(vertical = 20.dp),
            width = 150.dp,
            height = 14.dp,
            color = ColorTokens.Secondary,
        )
        GhostBlock(
            modifier = Modifier.padding(end = 16.dp),
            widthDp = 16.dp,
            heightDp = 16.dp,
            colorHash = ColorTokens.Shimmer,
            shimmerBrush = shimmer,
        )
    }
}

/**
 * Ghost graph image with its labels placed above or below it.
 */
@Composable
fun GraphHeader(headerPosition: GraphHeaderPosition) {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    Column {
        // Because the enum has two values, exactly one of the two ifs adds the labels. The labels
        // are always separated from the graph by 34dp, on the side that faces the image.
        if (headerPosition == GraphHeaderPosition.TOP) {
            GraphLabels(shimmer)
            spacerHeight(34.dp)
        }
        // FillWidth scales the drawable to the full width and keeps its aspect ratio, so the image
        // height follows the available width.
        Image(
            painter = painterResource(R.drawable.ic_ghost_graph),
            contentDescription = "graph",
            modifier = Modifier.shimmer(shimmer).fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        if (headerPosition == GraphHeaderPosition.BOTTOM) {
            spacerHeight(34.dp)
            GraphLabels(shimmer)
        }
    }
}

/**
 * Three label lines of a graph, emitted into the caller's layout.
 */
@Composable
fun GraphLabels(shimmer: Shimmer) {
    // This function has no container of its own, so the three blocks and two spacers land in the
    // caller's layout. Within GraphHeader's Column they stack vertically. Each block's start
    // padding sits outside its size.
    GhostBlock(
        modifier = Modifier.padding(start = 24.dp),
        widthDp = 100.dp,
        heightDp = 22.dp,
        colorHash = ColorTokens.Secondary,
        shimmerBrush = shimmer,
    )
    spacerHeight(8.dp)
    GhostBlock(
        modifier = Modifier.padding(start = 24.dp),
        widthDp = 152.dp,
        heightDp = 32.dp,
        colorHash = ColorTokens.Muted,
        shimmerBrush = shimmer,
    )
    spacerHeight(8.dp)
    GhostBlock(
        modifier = Modifier.padding(start = 24.dp),
        widthDp = 62.dp,
        heightDp = 14.dp,
        colorHash = ColorTokens.Muted,
        shimmerBrush = shimmer,
    )
}

/**
 * Card with a small circle and a text line, aligned to the center start.
 */
@Composable
fun PlaceholderCard() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .softShadow()
            .background(ColorTokens.CardBackground, RoundedCornerShape(12.dp)),
    ) {
        // The Box fills the width but wraps its height to this row. CenterStart keeps the row at
        // the start edge, centered vertically.
        Row(
            modifier = Modifier.align(Alignment.CenterStart).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProgressBar(widthDp = 40.dp, shimmerBrush = shimmer)
            spacerWidth(12.dp)
            // The 12dp vertical padding makes this 14dp box take 38dp, so the 40dp circle still
            // sets the row height. The box shimmers on its own view-bounded shimmer.
            PlaceholderBox(
                modifier = Modifier.padding(vertical = 12.dp),
                width = 100.dp,
                height = 14.dp,
                color = ColorTokens.Secondary,
            )
        }
    }
}

/**
 * Row with a rounded square avatar and two text lines.
 */
@Composable
fun AvatarRow() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // The padding follows the background, so it is inner spacing inside the 16dp-rounded tile.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.TileBackground, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        // A 14dp radius on a 44dp square stays below the 22dp half side, so this is a rounded
        // square rather than a circle.
        GhostBlock(
            widthDp = 44.dp,
            heightDp = 44.dp,
            colorHash = ColorTokens.Shimmer,
            shimmerBrush = shimmer,
            cornerRadius = 14.dp,
        )

        spacerWidth(16.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
            GhostBlock(widthDp = 126.dp, heightDp = 26.dp, colorHash = ColorTokens.Muted, shimmerBrush = shimmer)
            spacerHeight(4.dp)
            GhostBlock(widthDp = 94.dp, heightDp = 14.dp, colorHash = ColorTokens.Muted, shimmerBrush = shimmer)
        }
    }
}

/**
 * Centered title lines followed by a row of three circles.
 */
@Composable
fun TextBlock() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GhostBlock(widthDp = 96.dp, heightDp = 24.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)

        spacerHeight(12.dp)

        GhostBlock(widthDp = 176.dp, heightDp = 40.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)

        spacerHeight(48.dp)

        // Three 48dp circles with two 32dp spacers make the row 3 × 48 + 2 × 32 = 208dp wide. The
        // parent column centers the row horizontally.
        Row {
            ProgressBar(widthDp = 48.dp, shimmerBrush = shimmer)
            spacerWidth(32.dp)
            ProgressBar(widthDp = 48.dp, shimmerBrush = shimmer)
            spacerWidth(32.dp)
            ProgressBar(widthDp = 48.dp, shimmerBrush = shimmer)
        }
    }
}

/**
 * Row with two blocks pushed to opposite ends.
 */
@Composable
fun FooterRow() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // SpaceBetween puts the first child at the start and the last at the end, and splits the free
    // space evenly between neighbours.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GhostBlock(widthDp = 101.dp, heightDp = 24.dp, colorHash = ColorTokens.Primary, shimmerBrush = shimmer)
        GhostBlock(widthDp = 50.dp, heightDp = 12.dp, colorHash = ColorTokens.Muted, shimmerBrush = shimmer)

        spacerHeight(8.dp)
    }
}

/**
 * Rounded card with a fixed aspect ratio, a large circle, a small circle and several blocks.
 */
@Composable
fun ProfileCard() {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // aspectRatio derives the height from the width when the incoming constraints allow it. For
    // example, a 290dp-wide card is 290 / 0.725 = 400dp tall. The clip and shadow use the same
    // 24dp radius.
    Column(
        modifier = Modifier
            .aspectRatio(0.725f)
            .softShadow(cornerRadius = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(ColorTokens.Primary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerHeight(40.dp)
        // The circles take the Surface token as their fill so they stand out against the
        // primary-colored card.
        ProgressBar(widthDp = 120.dp, shimmerBrush = shimmer, backgroundColor = ColorTokens.Surface)
        spacerHeight(36.dp)
        ProgressBar(widthDp = 42.dp, shimmerBrush = shimmer, backgroundColor = ColorTokens.Surface)
        spacerHeight(16.dp)
        // The size comes from the modifier, and SkeletonLine's fixed 12dp radius is clamped to 8dp
        // on this 16dp height, which gives pill ends.
        SkeletonLine(
            modifier = Modifier.size(112.dp, 16.dp),
            colorHash = ColorTokens.Surface,
            shimmerBrush = shimmer,
        )
        spacerHeight(8.dp)
        GhostBlock(widthDp = 128.dp, heightDp = 10.dp, colorHash = ColorTokens.Surface, shimmerBrush = shimmer)
        spacerHeight(22.dp)
        SkeletonLine(
            modifier = Modifier.size(100.dp, 24.dp),
            colorHash = ColorTokens.Surface,
            shimmerBrush = shimmer,
        )
        spacerHeight(40.dp)
    }
}

/**
 * Column with a circle and three text lines on a rounded background of the given [color].
 */
@Composable
fun MainContents(modifier: Modifier = Modifier, color: Color) {
    val shimmer = rememberShimmer(ShimmerBounds.Window)

    // The background comes before the padding, so the rounded fill also covers the 12dp horizontal
    // and 16dp vertical insets.
    Column(
        modifier = modifier
            .background(color, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp)
            .padding(vertical = 16.dp),
    ) {
        // With the spacers at their given sizes, the content is 40 + 20 + 10 + 44 + 6 + 8 + 10 =
        // 138dp. That becomes 170dp once the vertical padding is added, inside ButtonSection's
        // 190dp tile.
        ProgressBar(widthDp = 40.dp, shimmerBrush = shimmer)
        spacerHeight(20.dp)
        GhostBlock(widthDp = 112.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
        spacerHeight(44.dp)
        GhostBlock(widthDp = 40.dp, heightDp = 6.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
        spacerHeight(8.dp)
        GhostBlock(widthDp = 64.dp, heightDp = 10.dp, colorHash = ColorTokens.Shimmer, shimmerBrush = shimmer)
    }
}

/** Where a GraphHeader puts its labels relative to the ghost graph. */
enum class GraphHeaderPosition { TOP, BOTTOM }
