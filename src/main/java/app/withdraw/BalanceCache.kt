package app.withdraw

import app.coin.CoinAmount
import app.offramp.AmountStatus
import app.offramp.SelectedAmount
import org.json.JSONObject

/**
 * Reads the JSON messages the withdraw web page posts. "execute" names the request: "close",
 * "timeline", or "withdraw" with the crypto amount (whole units, as text) and the address to send
 * it to. Anything else is None.
 */
class BalanceCache {
    fun map(json: JSONObject, decimals: Int): WithdrawResult =
        when (json.optString("execute")) {
            "close" -> WithdrawResult.Close
            "timeline" -> WithdrawResult.Timeline
            "withdraw" -> {
                // getString throws when a key is missing; the caller drops such a message.
                val amount = json.getString("cryptoAmount")
                WithdrawResult.Loaded(
                    selectedAmount = SelectedAmount(
                        amount = CoinAmount.parseScaled(decimals, amount),
                        inputStatus = AmountStatus.Idle,
                        inputPresentation = amount,
                    ),
                    address = json.getString("address"),
                )
            }
            else -> WithdrawResult.None
        }
}
