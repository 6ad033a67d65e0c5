/*
 * Serves two roles. As a resolver, kind picks the target: kind 0 treats target as a
 * Camera2CameraControl, and any other kind treats it as a DeferrableSurface. The returned string
 * names the operation. As a task callback, it turns a Bundle reply into a token string or an
 * IOException.
 */
package camera;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.impl.DeferrableSurface;

import app.tasks.LoadActiveCloudBackupAccount;

import futures.FutureAdapter;

import java.io.IOException;

import task.Task2;
import task.TaskCallback;

public final class TokenResponseHandler implements FutureAdapter.Resolver, TaskCallback {

    public final int kind;
    public final Object target;

    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                // The completer is handed to a LoadActiveCloudBackupAccount run on the control's
                // executor rather than completed here.
                camera2CameraControl.executor.execute(new LoadActiveCloudBackupAccount(1, camera2CameraControl, completer));
                return "clearCaptureRequestOptions";
            default:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";

        }
    }

    public TokenResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task2 task) {
        try {
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            // Checked in order: registration_id, then unregistered, then error, and the first
            // non-null string is used.
            if (bundle != null) {
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // "RST" is matched before other errors and reported as INSTANCE_ID_RESET. Calling
                // equals on the literal also covers a null error.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    // A bundle with none of the three keys is logged with a stack trace and
                    // treated as the service being unavailable.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            } else {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // IOExceptions above leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
