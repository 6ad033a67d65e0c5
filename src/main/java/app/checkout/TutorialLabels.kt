package app.checkout

import deposit4.AdditionalInfo

/** The line shown under the wallet address on the crypto tutorial. */
internal val AdditionalInfo.WalletAddress.hint: String
    get() = walletAddressInfo
