/*
 * Applies a new active flag to a Camera2CameraControl and does nothing if the flag is unchanged.
 * Turning inactive resets the request options and fails any pending completer with
 * OperationCanceledException. Turning active replays an options refresh that updateCompleter left
 * pending while inactive.
 */
package camera;

import androidx.camera.core.CameraControl;

import app.tasks.ConfirmationScreen;

import capture.RequestOptions;

import futures.FutureAdapter;

public final class ActiveStateRunnable implements Runnable {
    public final boolean active;
    public final Camera2CameraControl control;

    public ActiveStateRunnable(Camera2CameraControl camera2CameraControl, boolean active) {
        this.control = camera2CameraControl;
        this.active = active;
    }

    @Override
    public final void run() {
        boolean active = this.active;
        Camera2CameraControl camera2CameraControl = this.control;
        if (camera2CameraControl.active != active) {
            camera2CameraControl.active = active;
            if (!active) {
                // Taken because buildOptions reads options under the same lock.
                synchronized (camera2CameraControl.lock) {
                    camera2CameraControl.options = new RequestOptions.Builder();
                }
                FutureAdapter.Completer<Void> completer = camera2CameraControl.pendingCompleter;
                if (completer != null) {
                    completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                    // Cleared so a later capture result cannot complete the already failed
                    // completer.
                    camera2CameraControl.pendingCompleter = null;
                    return;
                }
                return;
            }
            if (camera2CameraControl.updatePending) {
                ConfirmationScreen camera = camera2CameraControl.camera;
                camera.executor.execute(() -> camera.refreshOptions());
                // Cleared so the refresh is not queued again on the next activation.
                camera2CameraControl.updatePending = false;
                return;
            }
            return;
        }
    }
}
