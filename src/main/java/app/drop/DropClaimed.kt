package app.drop

import airdrop.AirdropId

/**
 * One learn-to-earn task on a token's page: a level (lesson) of the drop [airdropId], its
 * [title], the [reward] it pays and whether the user has [completed] it. Tapping it opens the drop.
 */
data class DropClaimed(
    val airdropId: AirdropId,
    val title: String,
    val reward: String,
    val iconUrl: String,
    val completed: Boolean,
)
