package amounts

import app.wallet.tokens.PendingReward

/** The rewards' levels added up: their reward in USD, which the claim page prints after a dollar sign. */
fun List<PendingReward>.sumOfWld(): Double = sumOf { it.level.amount }
