/*
 * Builds a DeviceSpecsProvider from the Android context plus two dependencies Koin resolves by
 * type.
 */
package app.di16

import app.device.DeviceSpecsSource.DeviceSpecsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ConfigDefinition: Definition<DeviceSpecsProvider> = {
    DeviceSpecsProvider(androidContext(), get(), get())
}
