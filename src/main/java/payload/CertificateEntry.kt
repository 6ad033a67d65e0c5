/*
 * Keeps only the certificate info's data, converted for JSON under key a26.
 */
package payload

import signing.CertificateInfo

internal class CertificateEntry(
    value: CertificateInfo,
    state: ReportState,
) : JsonEntry("a26", value.data, state)
