/*
 * Registers the airdrop screen, event and state dependency holders, the level mapper, the amount
 * formatter and the social icons provider as Koin singletons in one module.
 */
package di8

import airdrop.mapping.AirdropAmountFormatter
import airdrop.mapping.AirdropEventDependencies
import airdrop.mapping.AirdropLevelMapper
import airdrop.mapping.AirdropScreenDependencies
import airdrop.mapping.AirdropStateDependencies
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import airdrop.social.SocialIconsProvider as AirdropRepository

val appModule: Module = module {

  singleOf(::AirdropScreenDependencies)

  singleOf(::AirdropEventDependencies)

  singleOf(::AirdropStateDependencies)

  // AirdropRepository is only an import alias, so this binds a single SocialIconsProvider under
  // its own type.
  singleOf<AirdropRepository>(::AirdropRepository)

  singleOf(::AirdropLevelMapper)

  singleOf<AirdropAmountFormatter>(::AirdropAmountFormatter)
}
