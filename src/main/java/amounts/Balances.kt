package amounts

import app.coin.CoinAmount

/** Whether [balance] covers [amount]; compared by whole value, so their decimals may differ. */
fun hasSufficientBalance(amount: CoinAmount, balance: CoinAmount): Boolean =
    balance.toWholeAmount() >= amount.toWholeAmount()
