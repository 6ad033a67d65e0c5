package di5

import app.airdrop.DropsMapper
import com.lanbetor.common.util.Strings
import drops.CacheFeature
import parameters.InstanceContext
import scopes.Scope2

/**
 * Returns the concrete DropsMapperImpl. storageModule binds it under the DropsMapper type.
 */
val di5_LocalStorageDefinition: Scope2.(InstanceContext) -> DropsMapper.DropsMapperImpl = {
    DropsMapper.DropsMapperImpl(
        cacheFeature = get(null, CacheFeature::class, null),
        strings = get(null, Strings::class, null),
    )
}
