/*
 * Builds an OsBuildRawData snapshot whenever the provider is invoked as a function. Build strings
 * come from buildInfo, codecs from the optional codecProvider, and encryption and
 * security-provider data from securityProvider.
 */
package device.build

import app.device2.AccountSubsectionElementId
import app.device2.CacheCleaner
import app.device2.CloudBackupRepository

/**
 * Collects [OsBuildRawData] from the given providers.
 * A missing codec provider yields an empty codec list.
 */
class OsBuildRawDataProvider(
    private val buildInfo: CacheCleaner,
    private val codecProvider: AccountSubsectionElementId?,
    private val securityProvider: CloudBackupRepository,
) : () -> OsBuildRawData {

    /**
     * Every call queries all three sources again and keeps no result, so each snapshot reflects
     * the values at call time.
     */
    override fun invoke(): OsBuildRawData {
        val fingerprint = buildInfo.fingerprint()
        val androidVersion = buildInfo.androidVersion()
        val sdkVersion = buildInfo.sdkVersion()
        val kernelVersion = buildInfo.kernelVersion()
        // A null codecProvider gives an empty list, so the snapshot never holds a null codec list.
        val codecList = codecProvider?.codecList() ?: emptyList()
        val encryptionStatus = securityProvider.encryptionStatus()
        val securityProvidersData = securityProvider.securityProvidersData()

        // Named arguments keep each value in its matching field, since the first four are all
        // Strings and could be swapped silently.
        return OsBuildRawData(
            fingerprint = fingerprint,
            androidVersion = androidVersion,
            sdkVersion = sdkVersion,
            kernelVersion = kernelVersion,
            codecList = codecList,
            encryptionStatus = encryptionStatus,
            securityProvidersData = securityProvidersData,
        )
    }
}
