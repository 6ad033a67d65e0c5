package app.activity5

/**
 * One side of a transaction as the activity list keeps it: the wallet [address], the phone number
 * the backend resolved for it, and whether that user shows their number publicly.
 */
fun Address2(address: String, localUserName: String?, isWorldAppUser: Boolean): Address =
    Address(walletAddress = address, phoneNumber = localUserName, isPublicPhoneNumber = isWorldAppUser)
