package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.encoding.Base64Converter

/**
 * ApiClientProvider is warmed up before the credential string is Base64-encoded and returned as
 * this definition's value.
 */
public val ConsumerServiceDefinition: Function2<Scope, ParametersHolder, String> = { scope, it ->
    val converter = scope.get<Base64Converter>(Base64Converter::class, null, null)
    (scope.get<ApiClientProvider>(ApiClientProvider::class, null, null)).warmUp()
    // Encoded consumer credentials for the service.
    converter.encodeText("consumer:PLACEHOLDER_PASSWORD")
}
