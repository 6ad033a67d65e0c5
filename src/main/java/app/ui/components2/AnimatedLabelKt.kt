/*
 * A hold-to-confirm button: pressing sets the shared `expanded` flag, which shrinks the button,
 * fades in a coloured circle behind it and starts a coroutine countdown that calls onLongPressed
 * after countdownSeconds. Releasing resets the flag, which cancels the countdown and reverses both
 * animations. The pointer filter, the two animations and the LaunchedEffect all read or write that
 * one flag. When isSelected is true, the background layers are skipped and the button stays at
 * full size.
 */
package app.ui.components2

import android.view.MotionEvent
import androidx.compose.animation.core.animateSizeAsState
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.ui.components2.HoldButtonColors as ThemeColors

/**
 * The opt-in is needed for pointerInteropFilter, which passes raw MotionEvents to the button.
 */
@OptIn(ExperimentalComposeUiApi::class)
  @Composable
  fun AnimatedLabel(
      modifier: Modifier = Modifier,
      title: String,
      isSelected: Boolean,
      isHighlighted: Boolean = false,
      countdownSeconds: Int = 2,
      onClick: () -> Unit = {},
      onLongPressed: () -> Unit,
      color: Color = ThemeColors.Interactive_Active,
      horizontalPadding: Dp = 24.dp,
  ) {
      // maxWidth and maxHeight are read after the horizontal padding, so they give the padded
      // width and the fixed 60dp height, and every layer below is sized from them.
      BoxWithConstraints(
          modifier = modifier
              .fillMaxWidth()
              .height(60.dp)
              .padding(horizontal = horizontalPadding)
              .clip(RoundedCornerShape(12.dp))
      ) {
          val borderWidth = 4.dp
          val innerPadding = 10.dp
          // The value is in pixels because the Canvas corner radius needs px, while the Box shapes
          // take dp.
          val innerPaddingPx = with(LocalDensity.current) { innerPadding.toPx() }

          // Track expanded state
          var expanded by remember { mutableStateOf(false) }

          // Animate the button size smoothly
          val size by animateSizeAsState(
              targetValue = if (expanded)
                  Size((maxWidth - innerPadding).value, (maxHeight - innerPadding).value)
              else
                  Size(maxWidth.value, maxHeight.value),
              animationSpec = tween(
                  durationMillis = if (expanded) 400 else 150,
                  easing = EaseInOut
              ),
              label = "SizeAnimation"
          )

          // Fade the circle in over the countdown
          val alpha by animateFloatAsState(
              targetValue = if (expanded) 1f else 0f,
              animationSpec = tween(
                  durationMillis = if (expanded) countdownSeconds * 1000 else 150,
                  easing = EaseInOut
              )
          )

          // Radius of the circle drawn behind the button
          val circleRadius = 335.dp
          // The Canvas below has zero size, so the circle centre sits 335dp up and left of the box
          // centre and its edge just reaches that centre; the outer clip trims the rest.
          val circleRadiusPx = with(LocalDensity.current) { circleRadius.toPx() }

          // Trigger countdown if expanded
          LaunchedEffect(expanded) {
              // The effect is keyed on expanded, so releasing cancels this coroutine mid-loop and
              // onLongPressed never fires. The loop waits countdownSeconds × 1000 ms, the same
              // duration as the alpha fade, so the circle is fully opaque when it fires. A
              // countdown of 0 fires at once.
              if (expanded) {
                  for (second in countdownSeconds downTo 1) {
                      delay(1000L)
                  }
                  // expanded stays true after this, so the effect does not run again until the
                  // finger lifts and presses again.
                  onLongPressed()
              }
          }

          // Layers are drawn in order, later ones on top. The inset box covers all but a 2dp ring
          // of circle, and a shrunk button (e.g. 300×60 to 290×50) shows 5dp per side: 3dp of
          // inset box, then 2dp of circle.
          if (isSelected.not()) {
              Canvas(
                  modifier = Modifier
                      .fillMaxSize()
                      .align(Alignment.BottomCenter)
              ) {
                  // The rect starts at the canvas top-left and is 4dp smaller, leaving an
                  // uncovered strip along the right and bottom edges.
                  drawRoundRect(
                      color = Color.Black.copy(alpha = 0.2f),
                      size = Size(
                          (maxWidth - borderWidth).toPx(),
                          (maxHeight - borderWidth).toPx()
                      ),
                      cornerRadius = CornerRadius(innerPaddingPx)
                  )
              }

              Canvas(
                  modifier = Modifier
                      .align(Alignment.Center)
                      .offset(-circleRadius, -circleRadius)
              ) {
                  drawCircle(
                      color = color,
                      radius = circleRadiusPx,
                      alpha = alpha
                  )
              }

              // At maxWidth 300dp this box is 296×56dp, centred, so 2dp of the layers below show
              // on each side.
              Box(
                  modifier = Modifier
                      .size(maxWidth - borderWidth, maxHeight - borderWidth)
                      .background(ThemeColors.Content_Primary, RoundedCornerShape(innerPadding))
                      .align(Alignment.Center)
              )
          }

          // Main Box (button)
          Box(
              modifier = Modifier
                  .size(
                      width = if (isSelected) maxWidth else size.width.dp,
                      height = if (isSelected) maxHeight else size.height.dp
                  )
                  .align(Alignment.Center)
                  .pointerInteropFilter { event ->
                      // Holding the button starts the countdown, releasing it stops it
                      when (event.action) {
                          // Press starts the countdown by setting expanded, which also triggers
                          // the shrink and fade.
                          MotionEvent.ACTION_DOWN -> expanded = true
                          MotionEvent.ACTION_UP -> {
                              // This calls onClick on every release after a press, then resets
                              // expanded.
                              if (expanded) onClick()
                              expanded = false
                          }
                          MotionEvent.ACTION_CANCEL -> expanded = false
                      }
                      // Returning true claims every event, moves included, so the gesture stays
                      // with this button.
                      true
                  }
                  .clip(RoundedCornerShape(12.dp))
                  .background(
                      when {
                          // Selected wins over highlighted, which wins over the default colour.
                          isSelected -> ThemeColors.Interactive_Hover
                          isHighlighted -> ThemeColors.Interactive_Focus
                          else -> ThemeColors.Interactive_Active
                      }
                  )
          ) {
              Row(modifier = Modifier.align(Alignment.Center)) {
                  // While highlighted, a spinner leads the title, which is drawn in the default
                  // background colour.
                  if (isHighlighted) {
                      LoadingIndicator(size = 24.dp, strokeWidth = 3.dp)
                      HorizontalSpacer(8.dp)
                      Text(
                          text = title,
                          style = MaterialTheme.typography.button.copy(color = ThemeColors.Interactive_Active)
                      )
                  } else {
                      // Without the spinner, the 8dp spacer still leads the Row, so the centred
                      // title sits 4dp right of centre.
                      HorizontalSpacer(8.dp)
                      Text(
                          text = title,
                          style = MaterialTheme.typography.button.copy(
                              color = if (isSelected) ThemeColors.Content_OnSelected else ThemeColors.Content_Primary
                          )
                      )
                  }
              }
          }
      }
  }
