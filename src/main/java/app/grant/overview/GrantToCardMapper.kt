/*
 * Adapts DorraLorMapper.buildOverviewCard into a function from reward to card, fixing the grant
 * state given at construction.
 */
package app.grant.overview

import app.grant.card.GrantItem
import app.grant.state.LanbetorGrantState as GrantState
import app.signature2.Reward

class GrantToCardMapper(
    private val mapper: DorraLorMapper,
    private val flowType: GrantState,
) : (Reward) -> GrantItem {
    override fun invoke(grant: Reward) = mapper.buildOverviewCard(flowType, grant)
}
