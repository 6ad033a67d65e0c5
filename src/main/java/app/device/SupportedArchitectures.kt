/*
 * Lists the device's supported ABIs in the platform's order, or a single "unknown" after a verbose
 * log if reading them throws.
 */
package app.device

import android.os.Build
import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2

fun interface SupportedArchitectures {
  operator fun invoke(): List<String>

  class SupportedArchitecturesProvider(
    private val logger: Logger2,
  ) : SupportedArchitectures {
    override
    fun invoke(): List<String> = try {
      Build.SUPPORTED_ABIS.toList()
    } catch (e: Exception) {
      logger.logVerbose(
        n0_2.m(LogTag.AppCompatibilityTag, "Not able to detect device supported architecture. $e")
      )
      // Without "arm64" in this list, DeviceSpecsProvider rates the device low end.
      listOf("unknown")
    }
  }
}
