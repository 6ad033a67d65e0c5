/*
 * Describes a withdrawal provider with display details, support and featured flags, and a type;
 * copyAsSupported derives a supported variant from an existing instance.
 */
package withdraw.model

data class WithdrawProvider2(
    val iconUrl: String,
    val instructionsUrl: String?,
    val isSupported: Boolean,
    val isFeatured: Boolean,
    val name: String,
    val type: ProviderType
) {
    /**
     * Prints under the label WithdrawProvider, listing all six properties in declaration order.
     */
    override fun toString() =
        "WithdrawProvider(" +
            "iconUrl=$iconUrl, instructionsUrl=$instructionsUrl, " +
            "isSupported=$isSupported, " +
            "isFeatured=$isFeatured, " +
            "name=$name, type=$type)"

    /**
     * Keeps iconUrl, instructionsUrl and isFeatured from this instance while forcing isSupported
     * to true.
     */
    fun copyAsSupported(name: String, type: ProviderType) =
        copy(
            isSupported = true,
            name = name,
            type = type
        )

    companion object {
        // Default instance: blank strings, no instructions URL, both flags false, type UNKNOWN.
        val EMPTY = WithdrawProvider2("", null, false, false, "", ProviderType.UNKNOWN)
    }
}
