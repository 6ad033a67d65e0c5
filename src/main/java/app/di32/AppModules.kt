/*
 * Registers a Koin module with two singletons: a ConfigSource backed by Firebase Remote Config,
 * and a ConfigStore built from that source and addressUtils().
 */
package app.di32

import app.config.source.ConfigSource
import app.config.source.RemoteConfigSource
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.config.store.ConfigStore
import app.di.runOrAwait as addressUtils
import org.koin.core.module.Module
import org.koin.dsl.module

public val appModule: Module = module {
  single<ConfigSource> { RemoteConfigSource(Firebase.remoteConfig) }
  single<ConfigStore> {
    ConfigStore.ConfigStoreImpl(source = get<ConfigSource>(), addressUtils = addressUtils())
  }
}
