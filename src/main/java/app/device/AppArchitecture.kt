/*
 * Reports the app's native ABI from its native library directory, logging verbosely and returning
 * "unknown" if reading it throws.
 */
package app.device

import android.content.pm.ApplicationInfo
import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2
import java.io.File

fun interface AppArchitecture {
  operator fun invoke(): String

  class NativeLibraryArchitecture(
    private val appInfo: ApplicationInfo,
    private val logger: Logger2,
  ) : AppArchitecture {
    override
    fun invoke(): String = try {
      val nativeLibraryDir = appInfo.nativeLibraryDir
      // A path such as /data/app/x/lib/arm64 yields "arm64".
      nativeLibraryDir.split(File.separator).last()
    } catch (e: Exception) {
      logger.logVerbose(n0_2.m(LogTag.AppCompatibilityTag, "Not able to detect app architecture. $e"))
      "unknown"
    }
  }
}
