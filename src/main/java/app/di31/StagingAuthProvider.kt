/*
 * Builds a HeaderInterceptor from the resolved ApiClient's staging flag and the header value
 * qualified as staging_authorization_header.
 */
package app.di31

import app.network.HeaderInterceptor
import analytics.settings.ApiClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val StagingAuthProvider: Definition<HeaderInterceptor> = {
    HeaderInterceptor(
        isStaging = get<ApiClient>().isStaging,
        headerValue = get<String>(
            named("staging_authorization_header"),
        ),
    )
}
