/*
 * Groups a string source and an airdrop level mapper into one value.
 */
package airdrop.reward

import airdrop.mapping.AirdropLevelMapper
import com.lanbetor.common.util.Strings

class AirdropLevelDependencies(
    val getString: Strings,
    val airdropLevelMapper: AirdropLevelMapper,
)
