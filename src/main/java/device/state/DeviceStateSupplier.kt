package device.state

import app.device2.i0_2
import app.device2.l_2
import app.device2.n_2
import app.device2.p_2

/**
 * Usable as a plain function: every call reads all sources again and builds a new snapshot.
 * Nothing is cached between calls.
 */
internal class DeviceStateSupplier(
    private val settingsReader: i0_2,
    private val pinSecurityChecker: n_2,
    private val fingerprintStatusProvider: p_2,
    private val localeProvider: l_2,
) : () -> DeviceStateRawData {
    /**
     * Named arguments tie each reader call to its field, so reordering constructor parameters
     * cannot silently swap values. toList() turns whatever c() returns into a List.
     */
    override fun invoke(): DeviceStateRawData = DeviceStateRawData(
        adbEnabled = settingsReader.i(),
        developmentSettingsEnabled = settingsReader.f(),
        httpProxy = settingsReader.c(),
        transitionAnimationScale = settingsReader.l(),
        windowAnimationScale = settingsReader.q(),
        dataRoamingEnabled = settingsReader.g(),
        accessibilityEnabled = settingsReader.k(),
        defaultInputMethod = settingsReader.j(),
        rttCallingMode = settingsReader.m(),
        touchExplorationEnabled = settingsReader.h(),
        alarmAlertPath = settingsReader.o(),
        dateFormat = settingsReader.a(),
        endButtonBehaviour = settingsReader.b(),
        fontScale = settingsReader.d(),
        screenOffTimeout = settingsReader.e(),
        textAutoReplaceEnable = settingsReader.p(),
        textAutoPunctuate = settingsReader.n(),
        time12Or24 = settingsReader.r(),
        isPinSecurityEnabled = pinSecurityChecker.b(),
        fingerprintSensorStatus = fingerprintStatusProvider.getStatus().a,
        ringtoneSource = localeProvider.a(),
        availableLocales = localeProvider.c().toList(),
        regionCountry = localeProvider.b(),
        defaultLanguage = localeProvider.d(),
        timezone = localeProvider.timezone(),
    )
}
