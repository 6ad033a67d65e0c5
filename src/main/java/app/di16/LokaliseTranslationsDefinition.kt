/*
 * Builds LokaliseStrings from an application-bound LokaliseResources and a Logger2 from Koin.
 */
package app.di16

import co.lokalise.android.sdk.LokaliseResources
import android.app.Application
import app.logging2.Logger2
import com.lanbetor.common.util.Strings.LokaliseStrings
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val LokaliseTranslationsDefinition: Definition<LokaliseStrings> = {
    val app: Application = androidApplication()
    val config: LokaliseResources = LokaliseResources(app)
    val logger: Logger2 = get()

    LokaliseStrings(config, logger)
}
