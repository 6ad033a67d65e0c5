package com.lanbetor.data.userConfiguration.repository

import app.flags.FeatureFlag
import java.util.concurrent.ConcurrentHashMap

/**
 * The fetched feature flag values, filled by the configuration sources (remote config, BrimeLio)
 * and read through GetUserConfigurationValue. A flag with no entry reads its default.
 */
class UserConfiguration {
    val values: MutableMap<FeatureFlag<*>, Any> = ConcurrentHashMap()
}
