/*
 * Holds the device-identifier providers, the package, sensor and user-profile sources, the parent
 * app name and the fingerprinter as private values, along with a config that is assigned after
 * construction.
 */
package app.welvelix

import app.events.AndroidIdProvider
import app.cache.di.SensorsDataCollectorBuilder
import app.events.GsfIdProvider
import app.welvelix.packages.PackageManagerInfoProvider
import app.welvelix.users.UserManagerInfoProvider
import app.events.MediaDrmIdProvider
import app.fingerprint.Fingerprinter
import app.oss.OssSignalProvider
import config.Config

class WelveLixCollector(
    private val androidIdProvider: AndroidIdProvider,
    private val gsfIdProvider: GsfIdProvider,
    private val mediaDrmIdProvider: MediaDrmIdProvider,
    private val packageManagerInfoProvider: PackageManagerInfoProvider,
    private val sensorsDataCollectorBuilder: SensorsDataCollectorBuilder,
    private val userManagerInfoProvider: UserManagerInfoProvider,
    private val parentAppName: String,
    private val ossSignalProvider: OssSignalProvider,
    private val fingerprinter: Fingerprinter,
) {
    /**
     * Must be assigned before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: Config
}
