/*
 * Defines the callbacks an image request can report to. Each one defaults to an empty body, so
 * implementers override only the events they need. The interface extends ImageRequest.Listener and
 * gives its four methods empty bodies too. It then adds hooks for size resolution and for the
 * fetch, decode and transform steps, which carry the component and Tracker involved.
 */
package app.imageloader

import android.graphics.Bitmap
import app.decode.DecodeResult
import app.decode.Decoder
import app.decode.Tracker
import app.pipeline.EventProcessor
import app.pipeline.ProcessResult
import app.request.ImageRequest
import app.request.ImageResult
import app.size.StateStore

/**
 * Listener for the lifecycle events of an image request; every callback does nothing by default.
 */
interface RequestListener : ImageRequest.Listener {

  override fun onStart(request: ImageRequest) {
  }

  override fun onCancel(request: ImageRequest) {
  }

  override fun onError(request: ImageRequest, throwable: Throwable) {
  }

  override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
  }

  /**
   * This is the Bitmap-typed transform hook; onTransformStart and onTransformEnd take Any instead.
   */
  fun onTransformStartBitmap(request: ImageRequest, input: Bitmap) {
  }

  fun onResolveSize(request: ImageRequest, size: StateStore) {
  }

  fun onTransformStart(request: ImageRequest, input: Any) {
  }

  fun onFetchStart(
    request: ImageRequest,
    fetcher: EventProcessor<*>,
    options: Tracker
  ) {
  }

  fun onDecodeStart(
    request: ImageRequest,
    decoder: Decoder,
    options: Tracker
  ) {
  }

  fun onFetchEnd(
    request: ImageRequest,
    fetcher: EventProcessor<*>,
    options: Tracker,
    result: ProcessResult
  ) {
  }

  fun onPrepare(request: ImageRequest) {
  }

  fun onDecodeEnd(
    request: ImageRequest,
    decoder: Decoder,
    options: Tracker,
    result: DecodeResult
  ) {
  }

  fun onTransformEndBitmap(request: ImageRequest, output: Bitmap) {
  }

  fun onComplete(request: ImageRequest) {
  }

  fun onTransformEnd(request: ImageRequest, output: Any) {
  }

  fun onFinish(request: ImageRequest) {
  }

  companion object {
    @JvmField
    val NONE = object : RequestListener {}
  }

  interface ListenerFactory {

    companion object {
      @JvmField
      val DEFAULT: DefaultListenerFactory = createDefault()

      /**
       * Suppresses the warning for an inline function that has no lambda parameters. DEFAULT is
       * created once, when the companion initializes.
       */
      @Suppress("NOTHING_TO_INLINE")
      private inline fun createDefault(): DefaultListenerFactory {
        return DefaultListenerFactory()
      }
    }
  }
}
