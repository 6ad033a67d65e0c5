package app.device

import android.content.pm.ApplicationInfo
import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2

/** The processor architecture the app's native libraries were installed for (e.g. "arm64"). */
fun interface AppArchitecture {
    operator fun invoke(): String

    /**
     * Read from the folder the system unpacked the native libraries to (…/lib/arm64): its last
     * segment. When the app has no such folder the answer is "unknown".
     */
    class NativeLibraryArchitecture(
        private val applicationInfo: ApplicationInfo,
        private val logger: Logger2,
    ) : AppArchitecture {
        override fun invoke(): String {
            val folder = applicationInfo.nativeLibraryDir?.trimEnd('/')?.substringAfterLast('/')
            if (folder.isNullOrEmpty()) {
                logger.logVerbose(n0_2.m(LogTag.AppCompatibilityTag, "Not able to detect app architecture"))
                return "unknown"
            }
            return folder
        }
    }
}
