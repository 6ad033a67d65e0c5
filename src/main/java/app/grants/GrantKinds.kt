package app.grants

import app.signature2.GrantStatus
import app.signature2.Reward

/** The kind of a grant; vesting points and the empty reward are of no kind. */
private val Reward.grantType: Reward.Grant2.GrantType?
    get() = (this as? Reward.Grant2)?.type

val Reward.isAlpha: Boolean get() = grantType == Reward.Grant2.GrantType.ALPHA

val Reward.isBeta: Boolean get() = grantType == Reward.Grant2.GrantType.BETA

val Reward.isWelcome: Boolean get() = grantType == Reward.Grant2.GrantType.WELCOME

val Reward.isGenesis: Boolean get() = grantType == Reward.Grant2.GrantType.GENESIS

fun Reward.isWelcomeGrant(): Boolean = isWelcome

fun Reward.isGenesisGrant(): Boolean = isGenesis

/**
 * Set apart from the grant cards: the empty placeholder reward, or a grant whose status could not
 * be worked out from its window and transaction.
 */
val Reward.isFlagged: Boolean
    get() = this is Reward.EmptyReward || status == GrantStatus.UNKNOWN
