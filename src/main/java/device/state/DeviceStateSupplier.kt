/*
 * Builds a DeviceStateRawData snapshot on demand by reading each field from one of four injected
 * sources when invoked. The settings-backed values come from the settings reader and the PIN flag
 * from the keyguard provider. The fingerprint status arrives as its string description, and the
 * ringtone, locale, region, language and timezone values come from the personalization provider.
 * The class holds nothing but its sources, so each invocation calls every source again.
 * Implementing the function type lets callers use the supplier as a plain () ->
 * DeviceStateRawData.
 */
package device.state

import app.device2.SettingsDataSource
import app.device2.DevicePersonalizationInfoProvider
import app.device2.KeyGuardInfoProvider
import app.device2.FingerprintSensorInfoProvider

/**
 * Arguments are evaluated in the order written, so the sources are read in that order on every
 * call. An exception from any reader propagates out of invoke, and no partial object is returned.
 */
internal class DeviceStateSupplier(
    private val settingsReader: SettingsDataSource,
    private val pinSecurityChecker: KeyGuardInfoProvider,
    private val fingerprintStatusProvider: FingerprintSensorInfoProvider,
    private val localeProvider: DevicePersonalizationInfoProvider,
) : () -> DeviceStateRawData {
    /**
     * Named arguments tie each reader call to its field, so reordering constructor parameters
     * cannot silently swap values. toList() turns whatever availableLocales() returns into a List.
     */
    override fun invoke(): DeviceStateRawData = DeviceStateRawData(
        adbEnabled = settingsReader.adbEnabled(),
        developmentSettingsEnabled = settingsReader.developmentSettingsEnabled(),
        httpProxy = settingsReader.httpProxy(),
        transitionAnimationScale = settingsReader.transitionAnimationScale(),
        windowAnimationScale = settingsReader.windowAnimationScale(),
        dataRoamingEnabled = settingsReader.dataRoamingEnabled(),
        accessibilityEnabled = settingsReader.accessibilityEnabled(),
        defaultInputMethod = settingsReader.defaultInputMethod(),
        rttCallingMode = settingsReader.rttCallingMode(),
        touchExplorationEnabled = settingsReader.touchExplorationEnabled(),
        alarmAlertPath = settingsReader.alarmAlertPath(),
        dateFormat = settingsReader.dateFormat(),
        endButtonBehaviour = settingsReader.endButtonBehaviour(),
        fontScale = settingsReader.fontScale(),
        screenOffTimeout = settingsReader.screenOffTimeout(),
        textAutoReplaceEnable = settingsReader.textAutoReplaceEnable(),
        textAutoPunctuate = settingsReader.textAutoPunctuate(),
        time12Or24 = settingsReader.time12Or24(),
        isPinSecurityEnabled = pinSecurityChecker.isPinSecurityEnabled(),
        fingerprintSensorStatus = fingerprintStatusProvider.getStatus().stringDescription,
        ringtoneSource = localeProvider.ringtoneSource(),
        availableLocales = localeProvider.availableLocales().toList(),
        regionCountry = localeProvider.regionCountry(),
        defaultLanguage = localeProvider.defaultLanguage(),
        timezone = localeProvider.timezone(),
    )
}
