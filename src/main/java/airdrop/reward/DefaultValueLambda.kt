/*
 * A no-argument function object that returns Screen.AirdropClaimReward on every call.
 */
package airdrop.reward

import analytics3.Screen

internal object DefaultValueLambda : () -> Any {
    override fun invoke(): Any {
        return Screen.AirdropClaimReward
    }
}
