/*
 * Builds a Retrofit instance from the shared builder, using base URL orb_locations_base_url and
 * the publicClient from OkHttpClientCommonResources.
 */
package app.di31

import app.config2.OkHttpClientCommonResources
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val CyteNexApiProvider: Definition<Retrofit> = {
    get<Retrofit.Builder>().baseUrl(
        get<String>(named("orb_locations_base_url")),
    ).client(
        get<OkHttpClientCommonResources>().publicClient,
    ).build()
}
