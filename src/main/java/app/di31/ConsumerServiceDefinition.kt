/*
 * Produces an encoded credential string. It locates a Base64Converter through ServiceLocator,
 * calls warmUp() on the scope's ApiClientProvider first, and then returns the converter's encoding
 * of a fixed text.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.encoding.Base64Converter
import app.di.callforms.get
import app.di.callforms.ServiceLocator

public val ConsumerServiceDefinition: Function2<Scope, ParametersHolder, String> = { scope, it ->
    val converter = ServiceLocator.locate(scope, "${'$'}this${"$"}single", it, "it",
            Base64Converter::class.java, null, null) as Base64Converter
    (scope.get(null, ApiClientProvider::class, null) as ApiClientProvider).warmUp()
    // Encoded consumer credentials for the service.
    converter.encodeText("consumer:PLACEHOLDER_PASSWORD")
}
