/*
 * No-argument function that builds a fresh InstalledAppsRawData on every call, reading both app
 * lists from the raw data source each time without caching.
 */
package app.installed.apps

import app.device2.RawDataSource
import app.device2.RawDataSourceImpl

class InstalledAppsRawDataProvider(rawDataSource: RawDataSourceImpl):
    () -> InstalledAppsRawData {
    private val rawDataSource: RawDataSource = rawDataSource

    override fun invoke(): InstalledAppsRawData =
        InstalledAppsRawData(
            rawDataSource.applicationsNamesList(),
            rawDataSource.systemApplicationsList()
        )
}
