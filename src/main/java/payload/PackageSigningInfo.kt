package payload

import signing.CertificateTimestamp
import signing.PackageCodeResult

/**
 * Package name with its signing certificate information.
 * [packageName] The package name
 * [signingCertificateInfo] Information about the signing certificate
 * [extraInfo] Optional extra timestamp info
 */
internal class PackageSigningInfo(
    val packageName: String,
    val signingCertificateInfo: PackageCodeResult,
    val extraInfo: CertificateTimestamp?,
)
