package com.lanbetor.domain.model.appMetadata

import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(
    /** Dot-separated version parts; null where a part is not a number */
    val versions: List<Int?>
) {
    companion object {
        @JvmField
        val zero = parse("0")

        @JvmStatic
        fun parse(version: String): AppVersion {
            return AppVersion(version.split(".").map { it.toIntOrNull() })
        }
    }

    override fun toString(): String {
        // Null parts are dropped, so parse("1.x.3") prints as "1.3" and does not round-trip.
        return versions.filterNotNull().joinToString(".")
    }
}
