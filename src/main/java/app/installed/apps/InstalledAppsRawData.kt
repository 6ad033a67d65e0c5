/*
 * Deprecated data record that pairs a list of application-name entries with a list of system
 * application entries, both held as InstalledApp and extending QualityBase.
 */
package app.installed.apps

import app.device2.InstalledApp
import app.quality.QualityBase

@Deprecated(
    message = "This symbol is deprecated because it may be useful only when using deprecated Fingerprinter.getFingerprint(stabilityLevel, listener) or Fingerprinter.getDeviceId(listener) methods. Whenever we remove those methods from the library, we will remove this symbol as well."
)
data class InstalledAppsRawData(
    val applicationsNamesList: List<InstalledApp>,
    val systemApplicationsList: List<InstalledApp>,
) : QualityBase()
