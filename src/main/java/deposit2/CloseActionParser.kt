/*
 * Maps a JSON close message to a DepositAction by its "execute" value, and keeps cryptoAmount only
 * when it is neither empty nor the text "null".
 */
package deposit2

import org.json.JSONObject

object CloseActionParser {
  fun parse(json: JSONObject): DepositAction {
    val amountPurchased =
      json.optString("cryptoAmount").takeIf { it != "" && it != "null" }

    return when (json.get("execute")) {
      "support" -> DepositAction.ContactSupport
      "close" -> {
        // getBoolean throws JSONException when either flag is missing or not a boolean.
        if (json.getBoolean("success") && json.getBoolean("mobileShouldShowSuccess")) {
          DepositAction.CloseAndShowSuccess(amountPurchased)
        } else {
          DepositAction.Close
        }
      }
      else -> DepositAction.Ignore
    }
  }
}
