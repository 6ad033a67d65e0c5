/*
 * Measures memory, cores, ABIs and screen density once at construction and derives a rough
 * performance tier from them. invoke and getTier then return these cached values. An exception
 * during measurement leaves an all-zero spec and the low-end tier.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2

interface DeviceSpecsSource {
  operator fun invoke(): DeviceSpecs

  fun getTier(): Int
    class DeviceSpecsProvider(
    context: Context,
    private val deviceSupportedArchitectures: SupportedArchitectures,
    private val logger: Logger2,
  ) : DeviceSpecsSource {

    private var tier: Int
    private var specs: DeviceSpecs

    init {
      try {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager =
          context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // Dividing bytes by 2^30 gives GiB, e.g. 4294967296 bytes becomes 4.0.
        val memory = memoryInfo.totalMem.toFloat() / 1073741824
        val processors = Runtime.getRuntime().availableProcessors()
        // Joined with ", ", so the arm64 test below is a substring check over every ABI, e.g.
        // "arm64-v8a, armeabi-v7a".
        val architectures = deviceSupportedArchitectures().joinToString()
        val dpi = context.resources.displayMetrics.densityDpi

        // rough performance tier estimate based on device totalMem, availableProcessors,
        // supported architecture, and screen DPI
        tier =
          if (dpi >= 320) {
            // Memory is compared in GiB. Below first is low end, and below second is low end
            // unless there are more than four cores. Above third with at least eight cores is high
            // end.
            val thresholds = FloatTriples.sampleDimensions
            if (!(memory < thresholds.first) &&
              architectures.contains("arm64") &&
              (!(memory < thresholds.second) || processors > 4)
            ) {
              if (memory > thresholds.third && processors >= 8) TIER_HIGH_END else TIER_MID
            } else {
              TIER_LOW_END
            }
          } else {
            // Screens under 320 dpi are low end whatever their memory or cores.
            TIER_LOW_END
          }

        specs = DeviceSpecs(
          numberOfProcessors = processors,
          supportedArchitectures = architectures,
          dpi = dpi,
          totalMemory = memory,
        )
      } catch (e: Exception) {
        logger.logVerbose(
          LogFormatter.format(LogTag.AppCompatibilityTag, "Device specification init failed: $e")
        )
        // Both fields have no initializer, so this path must assign them too.
        tier = TIER_LOW_END
        specs = DeviceSpecs(
          0,
          "",
          0,
          0f,
        )
      }
    }

    override
    operator fun invoke(): DeviceSpecs = specs

    override
    fun getTier(): Int = tier
  }
}
