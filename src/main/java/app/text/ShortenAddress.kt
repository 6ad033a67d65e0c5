package app.text

/**
 * This address in its short display form (e.g. 0x12...bcde), as [AddressUtils.formatAddress].
 */
fun String.getShortenAddress(): String = AddressUtils.formatAddress(this)
