package device.state

import app.quality.BaseRawData

/**
 * Contains device raw data values.
 */
@Deprecated("This symbol is deprecated because it may be useful only when using deprecated Fingerprinter.getFingerprint(stabilityLevel, listener) or Fingerprinter.getDeviceId(listener) methods. Whenever we remove those methods from the library, we will remove this symbol as well.")
data class DeviceStateRawData(
    val adbEnabled: String,
    val developmentSettingsEnabled: String,
    val httpProxy: String,
    val transitionAnimationScale: String,
    val windowAnimationScale: String,
    val dataRoamingEnabled: String,
    val accessibilityEnabled: String,
    val defaultInputMethod: String,
    val rttCallingMode: String,
    val touchExplorationEnabled: String,
    val alarmAlertPath: String,
    val dateFormat: String,
    val endButtonBehaviour: String,
    val fontScale: String,
    val screenOffTimeout: String,
    val textAutoReplaceEnable: String,
    val textAutoPunctuate: String,
    val time12Or24: String,
    val isPinSecurityEnabled: Boolean,
    val fingerprintSensorStatus: String,
    val ringtoneSource: String,
    val availableLocales: List<String>,
    val regionCountry: String,
    val defaultLanguage: String,
    val timezone: String,
) : BaseRawData()
