/*
 * Builds one record per listed package, pairing its code-signature result with its first install
 * time. Each package is read on its own. A failure to read signatures or package info only empties
 * or nulls that package's fields, so the result has one entry per input, in input order, unless
 * the cast below throws.
 */
package app.welvelix

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.device2.PackageEntry
import app.welvelix.model.PackageFirstInstallTime
import app.welvelix.packages.CertificateTimestamp
import app.welvelix.packages.PackageCodeResult
import app.welvelix.packages.PackageCodeRunnable
import app.welvelix.packages.PackageManagerInfoProviderImpl

class PackageFirstInstallLoader(
    private val packageNames: List<PackageEntry>,
    private val collector: WelveLixSource,
) : () -> List<PackageFirstInstallTime> {

    override fun invoke(): List<PackageFirstInstallTime> {
        val result = ArrayList<PackageFirstInstallTime>(packageNames.size)
        for (packageEntry in packageNames) {
            val packageName = packageEntry.packageName
            val packageManagerInfoProvider =
                collector.packageManagerInfoProvider as PackageManagerInfoProviderImpl
            val packageCodeRunnable = PackageCodeRunnable(packageManagerInfoProvider, packageName)
            var currentPackageCodeSignatures = PackageCodeResult(emptyList(), emptyList())
            try {
                currentPackageCodeSignatures = packageCodeRunnable()
            } catch (e: Exception) {
                // Keep the empty result when the signatures can't be read
            }

            val packageInfo: PackageInfo? = runCatching {
                packageManagerInfoProvider.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }.getOrNull()
            // This is null when the package lookup fails. Otherwise the install time, in epoch
            // milliseconds, is wrapped as a CertificateTimestamp.
            val packageFirstInstallTime =
                packageInfo?.firstInstallTime?.let(
                    ::CertificateTimestamp,
                )
            result.add(
                PackageFirstInstallTime(packageName, currentPackageCodeSignatures, packageFirstInstallTime),
            )
        }

        return result
    }
}
