package app.airdrop

import app.wallet.tokens.WalletTokens
import com.lanbetor.common.util.Strings

/** A backend text: its translation when [translationKey] has one, else [defaultValue]. */
internal fun Strings.getLocalizedString(translationKey: String?, defaultValue: String, identifier: String): String =
    getLocalizedString(key = translationKey, default = defaultValue, identifier = identifier)

internal fun WalletTokens.TokenSymbol.isUSDC(): Boolean = WalletTokens.TokenSymbol.isUSDC(value)
