/*
 * Creates the DropsMapperImpl that storageModule binds to DropsMapper, resolving its CacheFeature
 * and Strings from the calling scope.
 */
package di5

import app.airdrop.DropsMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import airdrops.CacheFeature

val di5_LocalStorageDefinition: Scope.(ParametersHolder) -> DropsMapper.DropsMapperImpl = {
    DropsMapper.DropsMapperImpl(
        levelStatusCalculator = get(CacheFeature::class, null, null),
        getString = get(Strings::class, null, null),
    )
}
