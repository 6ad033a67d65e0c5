/*
 * Holds one snapshot of raw OS build values: build strings, codec list, encryption status and
 * security-provider name/value pairs, used to compute the OS build part of the fingerprint.
 */
package device.build

import app.device2.CodecInfo
import app.quality.RouteConstants

/**
 * Raw OS build data used to compute the OS build part of the fingerprint.
 */
@Deprecated(
    message = "This symbol is deprecated because it may be useful only when using deprecated " +
        "Fingerprinter.getFingerprint(stabilityLevel, listener) or Fingerprinter.getDeviceId(listener) methods. " +
        "Whenever we remove those methods from the library, we will remove this symbol as well."
)
/**
 * As a data class, equals and hashCode cover all seven constructor values, so two snapshots with
 * identical values compare as equal.
 */
data class OsBuildRawData(
    val fingerprint: String,
    val androidVersion: String,
    val sdkVersion: String,
    val kernelVersion: String,
    val codecList: List<CodecInfo>,
    val encryptionStatus: String,
    val securityProvidersData: List<Pair<String, String>>,
) : RouteConstants()
