package di5

import app.airdrop.DropsMapper
import com.lanbetor.common.util.Strings
import airdrops.CacheFeature
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Returns the concrete DropsMapperImpl. storageModule binds it under the DropsMapper type.
 */
val di5_LocalStorageDefinition: Scope2.(InstanceContext) -> DropsMapper.DropsMapperImpl = {
    DropsMapper.DropsMapperImpl(
        levelStatusCalculator = get(CacheFeature::class, null, null),
        getString = get(Strings::class, null, null),
    )
}
