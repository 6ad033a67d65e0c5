/*
 * Builds the PhoneFormatter from a PhoneNumberUtil whose metadata is loaded from the app's assets,
 * plus a Logger2 resolved from the Koin scope.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import app.phone.PhoneFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ExternalUtilsDefinition : (Scope, ParametersHolder) -> PhoneFormatter {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): PhoneFormatter {
        // The asset manager comes from the Android context so the phone-number library can read
        // its metadata files from assets.
        val assetManager = `$this$single`.androidContext().assets
        // createInstance runs on every invocation, so each PhoneFormatter built here gets its own
        // PhoneNumberUtil.
        return PhoneFormatter(
            phoneNumberUtil = PhoneNumberUtil.createInstance(
                AssetsMetadataLoader(assetManager)
            ),
            logger = `$this$single`.get<Logger2>(Logger2::class, null, null)
        )
    }
}
