/*
 * Keeps the capture request options and at most one pending completer for the current options
 * update. updateCompleter swaps in a new completer and fails the one it replaces. If the control
 * is active, it queues camera.refreshOptions on the camera's executor; otherwise it sets
 * updatePending for ActiveStateRunnable to replay. buildOptions tags the options with the pending
 * completer's hash code, which CaptureResultListener matches against capture results.
 */
package camera;

import account.AccountSubsectionElementId;

import androidx.camera.core.CameraControl;

import app.tasks.ConfirmationScreen;

import camera2.DataConsentQueryEffect;

import capture.RequestOptions;

import futures.FutureAdapter;

import java.util.concurrent.Executor;

public final class Camera2CameraControl {
    public boolean active = false;
    public final CaptureResultListener captureCallback = new CaptureResultListener(this);
    public final ConfirmationScreen camera;
    public final Object lock = new Object();
    public FutureAdapter.Completer<Void> pendingCompleter;
    public RequestOptions.Builder options = new RequestOptions.Builder();
    public boolean updatePending = false;
    public final Executor executor;

    public Camera2CameraControl(ConfirmationScreen camera, AccountSubsectionElementId executor) {
        this.camera = camera;
        this.executor = executor;
    }

    public final RequestOptions buildOptions() {
        synchronized (this.lock) {
            FutureAdapter.Completer<Void> completer = this.pendingCompleter;
            if (completer != null) {
                // The tag is written into the shared builder's config itself, not into a copy.
                this.options.config.insert(RequestOptions.TAG_OPTION, completer.hashCode());
            }
            RequestOptions.Builder builder = this.options;
            return new RequestOptions(DataConsentQueryEffect.from(builder.config));
        }
    }

    public final void updateCompleter(FutureAdapter.Completer<Void> completer) {
        this.updatePending = true;
        FutureAdapter.Completer<Void> previous = this.pendingCompleter;
        FutureAdapter.Completer<Void> cancelled = null;
        if (previous != null) {
            cancelled = previous;
        }
        this.pendingCompleter = completer;
        if (this.active) {
            ConfirmationScreen confirmationScreen = this.camera;
            confirmationScreen.executor.execute(() -> confirmationScreen.refreshOptions());
            // Left true when inactive, so the refresh waits for ActiveStateRunnable.
            this.updatePending = false;
        }
        // The replaced completer is failed only after the new one is stored and any refresh is
        // queued.
        if (cancelled != null) {
            cancelled.setException(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
