/*
 * Builds UpdateNextLevel with the DEFAULT level and the given string, like
 * PendingEntryActionSupplier.
 */
package airdrop.reward

import airdrop.AirdropAction
import progress.AirdropLevel

internal class FallbackEntryActionSupplier(
    private val value: String,
) {
    operator fun invoke(): AirdropAction =
        AirdropAction.UpdateNextLevel(AirdropLevel.DEFAULT, value)
}
