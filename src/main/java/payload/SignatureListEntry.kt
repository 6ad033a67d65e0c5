/*
 * Builds entry a20 by casting a listener's delegate to a list of PackageSigningInfo and making one
 * map per package.
 */
package payload

import app.measurement.AppMeasurementListener

/**
 * Each map has keys p, d and s; key i appears only when extraInfo is non-null, because
 * listOfNotNull drops the null pair.
 */
internal class SignatureListEntry(value: AppMeasurementListener, state: ReportState) : JsonEntry(
    "a20",
    (value.delegate as List<PackageSigningInfo>).map { e ->
        listOfNotNull(
            "p" to e.packageName,
            "d" to e.signingCertificateInfo.digest,
            "s" to e.signingCertificateInfo.status,
            e.extraInfo?.let {
                "i" to it.timestamp
            })
            .toMap()
    },
    state)
