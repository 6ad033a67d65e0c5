/*
 * Builds a NativeLibraryArchitecture for Koin from the running application's ApplicationInfo and a
 * Logger2 resolved from the same scope.
 */
package app.di16

import android.content.pm.ApplicationInfo
import app.device.AppArchitecture.NativeLibraryArchitecture
import app.logging2.Logger2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val AppInfoDefinition: Definition<NativeLibraryArchitecture> = {
    val info: ApplicationInfo = androidApplication().applicationInfo
    val logger: Logger2 = get()

    NativeLibraryArchitecture(info, logger)
}
