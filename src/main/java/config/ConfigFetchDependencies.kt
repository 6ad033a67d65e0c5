/*
 * Bundles what ConfigFetchTask needs: fetch parameters, storage location and the config decoder.
 */
package config

import fingerprint.collect.ConfigFetchParams

class ConfigFetchDependencies(
    val fetchConfigInteractor: ConfigFetchParams,
    val fileStorage: FileStorage,
    val configDeobfuscator: ConfigDeobfuscator,
)
