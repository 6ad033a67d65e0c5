/*
 * Builds a LocaleProvider bound to the Android application registered with Koin.
 */
package app.di16

import app.locale2.LocaleProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val ContextFactoryDefinition: Definition<LocaleProvider> = {
    LocaleProvider(androidApplication())
}
