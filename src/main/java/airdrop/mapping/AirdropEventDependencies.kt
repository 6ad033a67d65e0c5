/*
 * Groups the string source, social icon provider, level mapper and amount formatter into one
 * immutable holder.
 */
package airdrop.mapping

import airdrop.social.SocialIconsProvider
import com.lanbetor.common.util.Strings

public class AirdropEventDependencies(
    public val getString: Strings,
    public val socialIconsProvider: SocialIconsProvider,
    public val airdropLevelMapper: AirdropLevelMapper,
    public val claimedCounterMapper: AirdropAmountFormatter,
)
