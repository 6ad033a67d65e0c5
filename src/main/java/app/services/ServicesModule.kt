/*
 * Binds one BlockExplorer, built from Strings, AppMetadataProvider and a fixed URL.
 */
package app.services

import com.lanbetor.common.util.Strings
import analytics.settings.LegalStateHolder
import app.support.SupportDataSource as BlockExplorer
import support.ZendeskSupportRepository as DefaultBlockExplorer
import org.koin.core.module.Module
import org.koin.dsl.module

val servicesModule: Module =
  module {
    single<BlockExplorer> {
      val strings = get<Strings>()
      // Loads the legal state before construction, and only once, because the definition is a
      // single.
      LegalStateHolder.getLegalState().load()
      DefaultBlockExplorer(strings, AppMetadataProvider, "https://polygonscan.com/")
    }
  }
