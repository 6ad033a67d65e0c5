package grant.extensions

import app.grants.isAlpha
import app.grants.isBeta
import app.grants.isGenesis
import app.grants.isWelcome
import app.signature2.Reward

/*
 * The grant kinds (app.grants) as the grant details selector asks for them.
 */

fun Reward.isAlphaGrant(): Boolean = isAlpha

fun Reward.isBetaGrant(): Boolean = isBeta

fun Reward.isWelcomeGrant(): Boolean = isWelcome

/** The named grants (alpha, beta, welcome, genesis) have no settings of their own; the details screen hides its settings entry for them. */
fun Reward.hidesSettings(): Boolean = isAlpha || isBeta || isWelcome || isGenesis
