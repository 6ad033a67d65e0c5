/*
 * Koin modules that wire the app's network stack, going from base URLs through interceptors and
 * connection handling to OkHttp clients, Apollo clients and Retrofit instances. URLs come from one
 * NetworkEnvironment, and interceptors and the shared ConnectionPool feed two base OkHttp clients.
 * The authorized client is derived from the unauthorized one, and the deposit and withdraw clients
 * from the authorized one, through newBuilder. Apollo clients are built on demand by ResourceCache
 * lambdas, and Retrofits are built by createRetrofit. Koin creates singles lazily, so nothing here
 * is built until first resolved, and definitions may refer across modules in any order.
 */
package app.di31

import analytics.settings.ApiClient
import app.apollo.ApolloClientWrapper
import app.connectivity.BaseApiUrlProvider
import app.developer.GetDeveloperUrl
import settings.SettingsRepository
import app.apollo.interceptors.ApolloNetworkInterceptor
import app.auth.AuthorizationHeaderProvider
import app.cache2.ClearPoolDependencies
import app.cache2.ConnectivityMonitor
import app.config2.ClientInfo
import app.config2.OkHttpClientCommonResources
import app.connectivity.ConnectivityState
import app.connectivity.ConnectivityHandler
import app.network.ConnectivityStatus
import app.network.NetworkStatusSource
import app.attestation.AttestationInterceptor
import app.interceptors.AuthorizationInterceptor
import app.interceptors.ErrorInterceptor
import app.interceptors.HeadersInterceptor
import app.interceptors.IdempotencyInterceptor
import app.interceptors.StagingAuthorizationInterceptor
import app.interceptors.UserAgentInterceptor
import app.logging.OkHttpLoggerListener
import app.sse.SseLoggerListener
import app.tokens.SharedPrefsTokenStore
import app.tokens.TokenStore
import app.tokens.TokenValidator
import app.tokens.TokenExpiryChecker
import app.di.dispatchers.getIoDispatcher
import app.di.dispatchers.getBackgroundDispatcher
import com.apollographql.apollo3.ApolloClient
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import serialization.BackupSerializer
import java.time.Duration

/**
 * Applied to connect, read and write on both base clients; the derived clients inherit all three
 * through newBuilder, so a change here reaches all five OkHttp clients.
 */
val DEFAULT_TIMEOUT: Duration = Duration.ofSeconds(60)

/**
 * The modules resolve each other's definitions, for example NetworkEnvironment from the first
 * module inside the second, so all of them must be loaded into the same Koin application.
 */
val MODULES: List<Module> = listOf(
    // Base URLs of the backend services
    module {
        // One shared instance that every base URL and the staging authorization header read from.
        single { NetworkEnvironment() }
        // A factory, so every resolution reads NetworkEnvironment again, while the singles below
        // keep the value from their first resolution.
        // The developer settings' API URL, where the build is not production (ApiClient.useCustomBaseUrl).
        single<BaseApiUrlProvider> { BaseApiUrlProvider.BaseApiUrlProviderImpl(GetDeveloperUrl { get<SettingsRepository>().getDeveloperUrl() }) }
        // The provider is invoked with the client's useCustomBaseUrl flag and a lambda that yields
        // the environment's URL, so the environment is read only when the provider calls that
        // lambda.
        factory<String>(named("api_base_url")) {
            get<BaseApiUrlProvider>()(get<ApiClient>().useCustomBaseUrl()) { get<NetworkEnvironment>().apiBaseUrl }
        }
        // This and the other single URLs are read once, at first resolution, and the singleton
        // Retrofits built from them keep that value too.
        single<String>(named("legal_base_url")) { get<NetworkEnvironment>().legalBaseUrl }
        single<String>(named("sequencer_base_url")) { get<NetworkEnvironment>().sequencerBaseUrl }
        // A factory like api_base_url, and brimelio_retrofit is a factory too, so each resolution
        // builds a Retrofit for the current URL.
        factory<String>(named("brimelio_base_url")) { get<NetworkEnvironment>().brimelioBaseUrl }
        single<String>(named("lanbetor_base_url")) { get<NetworkEnvironment>().lanbetorBaseUrl }
        single<String>(named("app_metadata_base_url")) { get<NetworkEnvironment>().appMetadataBaseUrl }
        // The same qualifier names the Retrofit built from this URL. Koin keys definitions by type and
        // qualifier, so both exist side by side, and a rename must keep both names in step.
        single<String>(named("deposit_retrofit")) { get<NetworkEnvironment>().depositBaseUrl }
        single<String>(named("withdraw_retrofit")) { get<NetworkEnvironment>().withdrawBaseUrl }
        single<String>(named("identity_base_url")) { get<NetworkEnvironment>().identityBaseUrl }
        single<String>(named("orb_base_url")) { get<NetworkEnvironment>().orbBaseUrl }
        // The qualifier and the NetworkEnvironment property have different names, so a search for
        // cyteNexBaseUrl leads here and to orb_locations_retrofit.
        single<String>(named("orb_locations_base_url")) { get<NetworkEnvironment>().cyteNexBaseUrl }
    },
    // Tokens and interceptors
    module {
        // Qualified as access_token so that AuthorizationHeaderProvider, AuthorizationInterceptor
        // and getAccessToken all resolve this one store.
        single<TokenStore>(named("access_token")) { SharedPrefsTokenStore(get()) }
        single<String>(named("staging_authorization_header")) {
            get<NetworkEnvironment>().stagingAuthorizationHeader
        }
        single<AuthorizationHeaderProvider> { AuthorizationHeaderProvider(get(named("access_token"))) }
        single<TokenValidator> { TokenExpiryChecker(get(), allowClockSkew = true) }
        single<UserAgentInterceptor> { UserAgentInterceptor(get()) }
        // Receives the Koin scope and the definition parameters; because this is a single, only
        // the parameters of the first resolution are ever used.
        single<app.auth.TokenProvider> { RepositoryDefinition(this, it) }
        // The trailing lambda calls get() only when the interceptor invokes it, so that dependency
        // is resolved from Koin at that time and not when the interceptor is built.
        single<AuthorizationInterceptor> { AuthorizationInterceptor(get(named("access_token")), get()) { get() } }
        single<IdempotencyInterceptor> { IdempotencyInterceptor() }
        single<StagingAuthorizationInterceptor> {
            StagingAuthorizationInterceptor(get(named("staging_authorization_header")))
        }
        single<AttestationInterceptor> { AttestationInterceptor(getIoDispatcher(), get(), get(), get()) }
        single<HeadersInterceptor> { HeadersInterceptor(get()) }
        single<HttpLoggingInterceptor> {
            // Only request lines are logged, so no headers or tokens reach the log
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        }
        single<OkHttpLoggerListener> { OkHttpLoggerListener(get()) }
        single<SseLoggerListener> { SseLoggerListener(get()) }
    },
    module {
        single<ApolloNetworkInterceptor> { ApolloNetworkInterceptor(get()) }
        // Both Apollo caches take this list, so they share the one ApolloNetworkInterceptor
        // instance.
        single<List<ApolloNetworkInterceptor>>(named("apollo_interceptors_key")) {
            listOf(get<ApolloNetworkInterceptor>())
        }
    },
    module {
        single<ConnectivityMonitor> { ConnectivityMonitor(get(), get(), get(), get(), get()) }
        single<ConnectivityState> { ConnectivityState(get()) }
        single<ClearPoolDependencies> { ClearPoolDependencies(getBackgroundDispatcher(), get(), get()) }
        // The monitor's other two collaborators: the device's network status and the handler that
        // dispatches each connectivity change to the store.
        single<NetworkStatusSource> { ConnectivityStatus(get()) }
        single<ConnectivityHandler> { ConnectivityHandler.ConnectivityHandlerImpl(get()) }
        // Both base clients pass this pool to connectionPool, and the derived clients inherit it
        // through newBuilder, so all OkHttp clients here share one pool of connections.
        single<ConnectionPool> { ConnectionPool() }
    },
    // OkHttp clients
    module {
        // Resolving this builds all five named OkHttp clients, along with each interceptor they
        // depend on.
        single<OkHttpClientCommonResources> {
            OkHttpClientCommonResources(
                get(), get(named("public_client")), get(named("wld_api_authorized_okhttp_client")),
                get(named("wld_api_unauthorized_okhttp_client")), get(named("deposit_client")), get(named("withdraw_client")),
            )
        }
        // Application interceptors run in the order they are added on the request and in reverse
        // on the response: UserAgent, then Error, then logging outbound, and the Error interceptor
        // sees the response after logging.
        single<OkHttpClient>(named("wld_api_unauthorized_okhttp_client")) {
            OkHttpClient.Builder()
                .connectionPool(get())
                .connectTimeout(DEFAULT_TIMEOUT)
                .readTimeout(DEFAULT_TIMEOUT)
                .writeTimeout(DEFAULT_TIMEOUT)
                .addInterceptor(get<UserAgentInterceptor>())
                .addInterceptor(get<ErrorInterceptor>())
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }
        // newBuilder copies the pool, the timeouts and the three interceptors, then appends
        // Authorization last, so it is the last application interceptor to touch the request
        // before it goes to the network.
        single<OkHttpClient>(named("wld_api_authorized_okhttp_client")) {
            get<OkHttpClient>(named("wld_api_unauthorized_okhttp_client")).newBuilder()
                .addInterceptor(get<AuthorizationInterceptor>())
                .build()
        }
        // Interceptor order is UserAgent, Error, logging, Authorization, then Idempotency. The
        // same IdempotencyInterceptor single is also added to withdraw_client.
        single<OkHttpClient>(named("deposit_client")) {
            get<OkHttpClient>(named("wld_api_authorized_okhttp_client")).newBuilder()
                .addInterceptor(get<IdempotencyInterceptor>())
                .build()
        }
        single<OkHttpClient>(named("withdraw_client")) {
            get<OkHttpClient>(named("wld_api_authorized_okhttp_client")).newBuilder()
                .addInterceptor(get<IdempotencyInterceptor>())
                .build()
        }
        // Has neither the user agent, the error handling nor authorization; only the logging
        // interceptor and the shared pool.
        single<OkHttpClient>(named("public_client")) {
            OkHttpClient.Builder()
                .connectionPool(get())
                .connectTimeout(DEFAULT_TIMEOUT)
                .readTimeout(DEFAULT_TIMEOUT)
                .writeTimeout(DEFAULT_TIMEOUT)
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }
        single<ErrorInterceptor> { ErrorInterceptor(get()) }
        single<ClientInfo> { ClientInfo.ClientInfoImpl(get()) }
    },
    // Apollo clients
    module {
        // The create lambda resolves api_base_url at each call, and that URL is a factory, so a
        // client the cache builds again picks up the current URL; the second lambda closes a
        // client the cache discards.
        single<ResourceCache<ApolloClient>>(named("authorized_apollo_client_key")) {
            ResourceCache(AppMetadata::class.java, {
                createApolloClient(
                    get(named("wld_api_authorized_okhttp_client")),
                    get(named("apollo_interceptors_key")),
                    get(named("api_base_url")),
                )
            }, { it.close() })
        }
        single<ResourceCache<ApolloClient>>(named("unauthorized_apollo_client_key")) {
            ResourceCache(AppMetadata::class.java, {
                createApolloClient(
                    get(named("wld_api_unauthorized_okhttp_client")),
                    get(named("apollo_interceptors_key")),
                    get(named("api_base_url")),
                )
            }, { it.close() })
        }
        // Built once, from whatever the cache's get() returns at its first resolution.
        single<ApolloClientWrapper> { ApolloClientWrapper(get<ResourceCache<ApolloClient>>(named("authorized_apollo_client_key")).get()) }
        single<ApolloClientWrapper>(named("unauthorized_apollo_client_wrapper")) {
            ApolloClientWrapper(get<ResourceCache<ApolloClient>>(named("unauthorized_apollo_client_key")).get())
        }
    },
    // Retrofit instances
    module {
        single<BackupSerializer> { BackupSerializer() }
        single<Retrofit>(named("legal_retrofit")) {
            createRetrofit(get(), get(named("legal_base_url")), get(named("public_client")))
        }
        // Each resolution builds a new Retrofit, but it reuses the single public_client, so
        // connections are still shared.
        factory<Retrofit>(named("brimelio_retrofit")) {
            createRetrofit(get(), get(named("brimelio_base_url")), get(named("public_client")))
        }
        single<Retrofit>(named("lanbetor_retrofit")) {
            createRetrofit(get(), get(named("lanbetor_base_url")), get(named("wld_api_authorized_okhttp_client")))
        }
        single<Retrofit>(named("identity_retrofit")) {
            createRetrofit(get(), get(named("identity_base_url")), get(named("wld_api_authorized_okhttp_client")))
        }
        single<Retrofit>(named("app_metadata_retrofit")) {
            createRetrofit(get(), get(named("app_metadata_base_url")), get(named("public_client")))
        }
        // The inner lookup's type is inferred from createRetrofit's parameter as String, so it
        // resolves the URL definition under the same qualifier and not this Retrofit itself.
        single<Retrofit>(named("deposit_retrofit")) {
            createRetrofit(get(), get(named("deposit_retrofit")), get(named("deposit_client")))
        }
        single<Retrofit>(named("withdraw_retrofit")) {
            createRetrofit(get(), get(named("withdraw_retrofit")), get(named("withdraw_client")))
        }
        // Orb calls go through the authorized client, while orb_locations_retrofit below uses the
        // public one.
        single<Retrofit>(named("orb_retrofit")) {
            createRetrofit(get(), get(named("orb_base_url")), get(named("wld_api_authorized_okhttp_client")))
        }
        single<Retrofit>(named("orb_locations_retrofit")) {
            createRetrofit(get(), get(named("orb_locations_base_url")), get(named("public_client")))
        }
        single<Retrofit.Builder> { Retrofit.Builder() }
    },
)

/**
 * Returns the access_token store from the receiver scope; Koin throws if the token module is not
 * loaded there.
 */
public fun Scope.getAccessToken(): TokenStore {
    val apolloInterceptors = named("access_token")
    return get(qualifier = apolloInterceptors)
}
