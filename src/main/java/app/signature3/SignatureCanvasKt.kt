/*
 * Collects finger strokes on a Compose canvas and can render them into a Bitmap on request. Points
 * accepted by the touch filter grow the in-progress stroke, and lifting or cancelling moves it
 * into the completed list. Both lists sit in remembered state, so each change redraws the canvas.
 * A true saveRequested draws only the completed strokes into a bitmap sized to the last measured
 * canvas and passes it to onBitmap. onCanvasFilled and onCanvasErased report the first stroke and
 * a clear.
 */
package app.signature3

import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas as GraphicsCanvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.components2.clickableItem as customClickable
import com.lanbetor.R

/**
 * Stroke thickness in dp, converted to pixels and used for both screen drawing and the saved
 * bitmap, so the two match in pixel width.
 */
val StrokeWidthDp = 5f

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawingCanvas(
    modifier: Modifier,
    saveRequested: Boolean = false,
    onBitmap: (Bitmap) -> Unit = NoOpBitmapListener,
    onCanvasFilled: () -> Unit,
    onCanvasErased: () -> Unit
) {
    // Starts at 1x1 rather than zero, so a save before the first layout still passes positive
    // dimensions to Bitmap.createBitmap; onSizeChanged then stores the measured size.
    val canvasSize = remember { mutableStateOf(IntSize(1, 1)) }

    // Decides from the current canvas size whether a touch event adds a point
    val touchFilter = remember { derivedStateOf { CanvasTouchFilter(canvasSize) } }

    // Each inner list is one finished stroke in touch order; the outer list is replaced, never
    // mutated, so the state sees a new value and the canvas redraws.
    val completedStrokes = remember { mutableStateOf(listOf<List<Offset>>()) }


    val currentStroke = remember { mutableStateOf(listOf<Offset>()) }

    val strokeWidthPx = with(LocalDensity.current) { StrokeWidthDp.dp.toPx() }


    // Keyed on the flag, so the block reruns only when saveRequested changes; the caller must set
    // it back to false before another true can start a second save.
    LaunchedEffect(saveRequested) {
        if (saveRequested) {
            val bitmap = Bitmap.createBitmap(
                canvasSize.value.width,
                canvasSize.value.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = GraphicsCanvas(bitmap.asImageBitmap())
            val paint = Paint().apply {
                color = ColorTokens.strokeColor
                style = PaintingStyle.Stroke
                strokeWidth = strokeWidthPx
            }
            // Only completed strokes are written, so a stroke still under the finger is left out
            // of the bitmap.
            completedStrokes.value.forEach { stroke ->
                if (stroke.isNotEmpty()) {
                    val path = Path().apply {
                        moveTo(stroke[0].x, stroke[0].y)
                        for (i in 1 until stroke.size) {
                            val previous = stroke[i - 1]
                            val current = stroke[i]
                            // The previous sample is the control point and the current sample the
                            // end point, so points (0,0),(10,0),(10,10) give moveTo(0,0), then a
                            // curve to (10,0) with control (0,0), then a curve to (10,10) with
                            // control (10,0).
                            quadraticBezierTo(
                                previous.x,
                                previous.y,
                                current.x,
                                current.y
                            )
                        }
                    }
                    canvas.drawPath(path, paint)
                }
            }
            onBitmap(bitmap)
        }
    }

    // The key is a Boolean, so the effect restarts only when emptiness flips. onCanvasFilled fires
    // once when the first stroke completes, not for later strokes, and fires again after an erase
    // and a new stroke. The flip back to empty reruns the effect but skips the callback.
    LaunchedEffect(completedStrokes.value.isEmpty()) {
        if (completedStrokes.value.isNotEmpty()) {
            onCanvasFilled()
        }
    }

    val requestDisallowInterceptTouchEvent = remember { RequestDisallowInterceptTouchEvent() }

    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .onSizeChanged { size -> canvasSize.value = size }
                .pointerInteropFilter(requestDisallowInterceptTouchEvent) { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (touchFilter.value(event)) {
                                // Once a point is accepted, ancestors stop intercepting the rest
                                // of the gesture, so a scrolling parent cannot take over the
                                // stroke.
                                requestDisallowInterceptTouchEvent(true)
                                currentStroke.value = currentStroke.value + Offset(event.x, event.y)
                            }
                        }
                        // A gesture whose points were all rejected leaves the current stroke
                        // empty, so no completed stroke is added.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            if (currentStroke.value.isNotEmpty()) {
                                completedStrokes.value = completedStrokes.value + listOf(currentStroke.value)
                                currentStroke.value = emptyList()
                            }
                        }
                    }
                    // Returning true consumes every event, including the ones the filter rejected.
                    true
                }
        ) {
            (listOf(currentStroke.value) + completedStrokes.value).forEach { stroke ->
                if (stroke.isNotEmpty()) {
                    // Built the same way as in the save, so the screen and the bitmap trace
                    // identical shapes.
                    val path = Path().apply {
                        moveTo(stroke[0].x, stroke[0].y)
                        for (i in 1 until stroke.size) {
                            val previous = stroke[i - 1]
                            val current = stroke[i]
                            quadraticBezierTo(
                                previous.x,
                                previous.y,
                                current.x,
                                current.y
                            )
                        }
                    }
                    drawPath(
                        path = path,
                        color = ColorTokens.strokeColor,
                        style = Stroke(width = strokeWidthPx)
                    )
                }
            }
        }


        // Shown only while a completed stroke exists; clearing empties the completed list but
        // leaves any stroke in progress untouched.
        if (completedStrokes.value.isNotEmpty()) {
            CloseButton(
                onClick = {
                    completedStrokes.value = listOf()
                    onCanvasErased()
                }
            )
        }
    }
}

@Composable
fun BoxScope.CloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp, end = 8.dp)
            .align(Alignment.TopEnd)
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(ColorTokens.closeButtonBackground, RoundedCornerShape(16.dp))
                .align(Alignment.BottomStart)
                .customClickable(onClick = { onClick() }),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_white),
                contentDescription = "close",
                modifier = Modifier.size(10.dp)
            )
        }
    }
}
