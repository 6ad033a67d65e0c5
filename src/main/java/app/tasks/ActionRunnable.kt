/*
 * Runs one of two actions chosen by kind. Kind 0 adds the camera control's capture-request
 * listener to the session callback's result listeners, and any other kind invokes target as a
 * no-argument function.
 */
package app.tasks

import androidx.camera.camera2.internal.Camera2CameraControlImpl

class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as Camera2CameraControlImpl) {
                val camera2CameraControl = mCamera2CameraControl
                val listener = camera2CameraControl.captureRequestListener
                mSessionCallback.mResultListeners.add(listener)
            }
            else -> (target as () -> Unit)()
        }
    }
}
