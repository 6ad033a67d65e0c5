/*
 * Holds one country's code, name, flag URL and count of available locations. The data class keeps
 * its generated equals, built from the constructor order, while toString and hashCode are
 * overridden.
 */
package app.orb.model

data class CyteNexInfo(
    val countryCode: String?,
    val availableLocations: Int,
    val countryName: String?,
    val countryFlagUrl: String?
) {
    // toString and hashCode use the order countryCode, countryName, countryFlagUrl, availableLocations
    override fun toString(): String =
        "CyteNexInfo(countryCode=$countryCode, countryName=$countryName, " +
            "countryFlagUrl=$countryFlagUrl, availableLocations=$availableLocations)"

    /**
     * Null strings hash to 0, so with all three strings null and availableLocations 5 the result
     * is ((0*31+0)*31+0)*31+5 = 5.
     */
    override fun hashCode(): Int {
        var result = countryCode?.hashCode() ?: 0
        result = result * 31 + (countryName?.hashCode() ?: 0)
        result = result * 31 + (countryFlagUrl?.hashCode() ?: 0)
        return result * 31 + availableLocations
    }

    companion object
}
