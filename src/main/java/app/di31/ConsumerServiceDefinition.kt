package app.di31

import analytics.settings.ApiClientProvider
import app.di.InstanceContext
import app.di.Scope2
import app.di.ServiceLocator
import app.encoding.Base64Converter

/**
 * ApiClientProvider is warmed up before the credential string is Base64-encoded and returned as
 * this definition's value.
 */
public val ConsumerServiceDefinition: Function2<Scope2, InstanceContext, String> = { scope, it ->
    val converter = ServiceLocator.locate(scope, "${'$'}this${"$"}single", it, "it",
            Base64Converter::class.java, null, null) as Base64Converter
    (scope.get(null, ApiClientProvider::class, null) as ApiClientProvider).warmUp()
    // Encoded consumer credentials for the service.
    converter.convert("consumer:PLACEHOLDER_PASSWORD")
}
