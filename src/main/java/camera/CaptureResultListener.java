/*
 * Completes Camera2CameraControl's pending completer when a capture result's request tag is a
 * TagBundle whose Camera2CameraControl entry equals that completer's hash code. Results with no
 * match are ignored.
 */
package camera;

import android.hardware.camera2.TotalCaptureResult;

import app.tasks.ConfirmationScreen;

import camera2.TagBundle;

import futures.FutureAdapter;

public final class CaptureResultListener implements ConfirmationScreen.Listener {
    public final Camera2CameraControl control;

    public CaptureResultListener(Camera2CameraControl camera2CameraControl) {
        this.control = camera2CameraControl;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Camera2CameraControl camera2CameraControl = this.control;
        FutureAdapter.Completer<Void> completer = null;
        if (camera2CameraControl.pendingCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                Integer num = ((TagBundle) tag).getTag("Camera2CameraControl");
                if (num != null && num.equals(camera2CameraControl.pendingCompleter.hashCode())) {
                    completer = camera2CameraControl.pendingCompleter;
                    // Cleared before completing, so a later matching result cannot complete it
                    // twice.
                    camera2CameraControl.pendingCompleter = null;
                }
            }
        }
        if (completer == null) {
            return false;
        }
        completer.set(null);
        // Returns false whether or not a completer matched.
        return false;
    }
}
