/*
 * Builds an UpdateNextLevel action from the level and the string given at construction.
 */
package airdrop.reward

import airdrop.AirdropAction
import progress.AirdropLevel

internal class EntryRefreshActionSupplier(
    private val token: AirdropLevel,
    private val txDetails: String,
) {
    operator fun invoke(): AirdropAction = AirdropAction.UpdateNextLevel(token, txDetails)
}
