package app.tasks

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.UseCase
import z8.f_2

/**
 * kind 0 marks one use case inactive; any other kind expects payload to be a List of use cases.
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
                val useCases = payload as List<*>
                (owner as f_2).a.a(useCases)
            }
        }
    }
}
