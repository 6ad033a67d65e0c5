package app.amounts

import app.coin.CoinAmount

/** Whether this amount is larger than [other]; compared by whole value, so their decimals may differ. */
fun CoinAmount.exceeds(other: CoinAmount): Boolean = toWholeAmount() > other.toWholeAmount()
