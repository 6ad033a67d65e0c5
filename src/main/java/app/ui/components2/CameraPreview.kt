/*
 * Shows a live back-camera preview inside Compose through an AndroidView, and sends its frames to
 * the given analyzer. The view factory creates the PreviewView and an ImageAnalysis use case that
 * runs on the main executor. It then waits for the camera provider future, binds the Preview and
 * ImageAnalysis use cases to the current lifecycle owner, and attaches the preview to the view.
 * Any exception during binding is passed to onCameraCreationError. The scanning flag changes only
 * the layout: full size, or a padded square with rounded corners.
 */
package app.ui.components2

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

@Composable
internal fun <T> CameraPreview(
  modifier: Modifier = Modifier,
  analyzer: BarcodeAnalyzer<T>,
  scanning: Boolean = false,
  onCameraCreationError: (Exception) -> Unit,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val localContext = LocalContext.current

  // remember keeps one provider future across recompositions, so getInstance is not called again
  // on every recomposition.
  val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(localContext) }

  // When not scanning, the preview is a full-width square with 24dp side padding. clip comes after
  // aspectRatio, so the 12dp rounding follows the square bounds.
  val previewModifier = if (scanning) {
    modifier.fillMaxSize()
  } else {
    modifier
      .fillMaxWidth()
      .padding(horizontal = 24.dp)
      .aspectRatio(1f)
      .clip(RoundedCornerShape(12.dp))
  }

  // The factory runs only when the view is first created, so the camera is bound once. A later
  // change to analyzer does not rebind; only previewModifier is reapplied on recomposition.
  AndroidView(
    factory = { context: Context ->
      val previewView = PreviewView(context)
      val executor = ContextCompat.getMainExecutor(context)
      val imageAnalyzer = ImageAnalysis.Builder()
        .build()
        .also { it.setAnalyzer(executor, analyzer) }
      cameraProviderFuture.addListener(
        Runnable {
          // get() runs in the listener after the future has completed, so it does not wait here. A
          // failed future throws at this point and goes to the catch below.
          try {
            val cameraProvider = cameraProviderFuture.get()

            /* Build Preview use case */
            val preview = Preview.Builder().build()

            /* Select camera while only using the Preview and ImageAnalysis use cases */
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            /* Apply use cases to the camera with a lifecycle */
            val camera = cameraProvider.bindToLifecycle(
              lifecycleOwner,
              cameraSelector,
              preview,
              imageAnalyzer,
            )

            /* Show Preview */
            preview.setSurfaceProvider(previewView.surfaceProvider)

            /* Custom Settings */
            val cameraControl = camera.cameraControl
            // Linear zoom ranges from 0 to 1, and 0 is the widest setting. The torch is also
            // switched on whenever binding succeeds.
            cameraControl.setLinearZoom(0.0f)
            cameraControl.enableTorch(true)
          } catch (e: Exception) {
            onCameraCreationError(e)
          }
        },
        executor,
      )

      previewView
    },
    modifier = previewModifier,
  )
}
