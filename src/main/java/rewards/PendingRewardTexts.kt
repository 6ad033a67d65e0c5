package rewards

import app.wallet.tokens.PendingReward

/**
 * The tokens of pending rewards as the pending-reward cards name them: each token's name once, in
 * the order the rewards come, joined by ", " (for example "Lanbetor, USD Coin").
 */
fun List<PendingReward>.formatMetas(): String =
    map { it.tokenMeta.name }.distinct().joinToString(", ")
