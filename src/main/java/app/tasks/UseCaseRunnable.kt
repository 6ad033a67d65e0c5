package app.tasks

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.UseCase
import com.datadog.android.core.internal.persistence.file.advanced.ScheduledWriter

/**
 * kind 0 marks one use case inactive; any other kind expects payload to be a List, written through
 * owner's delegate writer.
 */
class UseCaseRunnable(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(owner as Camera2CameraImpl) {
                val useCase = payload as UseCase
                debugLog("Use case $useCase INACTIVE", null)
                mUseCaseAttachState.setUseCaseInactive(useCase.name + useCase.hashCode())
                updateCaptureSessionConfig()
            }
            else -> {
                // A payload that is not a List throws ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val data = payload as List<Any>
                (owner as ScheduledWriter<Any>).delegateWriter.write(data)
            }
        }
    }
}
