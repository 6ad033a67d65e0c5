/*
 * Builds UpdateNextLevel with the DEFAULT level, taking only the string from construction.
 */
package airdrop.reward

import airdrop.AirdropAction
import progress.AirdropLevel

internal class PendingEntryActionSupplier(private val value: String) {
    operator fun invoke(): AirdropAction =
        AirdropAction.UpdateNextLevel(AirdropLevel.DEFAULT, value)
}
