/*
 * Supplies the API client's settings by reading them from source on every access, so nothing is
 * held in this class and each getter or call returns whatever source holds at that moment. All
 * five lifecycle methods end in the same source.load() call, so a caller may use any of them as
 * the first call. Plain values come from source.string, flags from source.flag, and each URL from
 * source.url with a key, a path and the fallback written here.
 */
package app.di

import analytics.settings.ApiClientProvider
import analytics.settings.AppSettings

/**
 * Reads every value from [source] when asked. URLs follow the settings' service scheme, with the
 * URL the code names as the placeholder where it names one; keys and ids default to empty.
 */
class DefaultApiClientProvider(
    private val source: AppSettings = AppSettings.getInstance(),
) : ApiClientProvider {
    /**
     * This is the only method that loads anything: start, warmUp, ensureInitialized and
     * ensureLoaded all delegate here, so a change to loading changes all five.
     */
    override fun initialize() = source.load()

    override fun start() = initialize()

    override fun warmUp() = initialize()

    override fun ensureInitialized() = initialize()

    override fun ensureLoaded() = initialize()

    override val projectId: String
        get() = source.string("lanbetor.walletconnect.project_id")

    override val approvalAccount: String
        get() = source.string("lanbetor.walletconnect.approval_account")

    override val defaultNamespace: String
        get() = source.string("lanbetor.walletconnect.default_namespace")

    override val baseUrl: String
        get() = source.url("p2p", "p2p/", "https://p2p.lanbetor.example/")

    override val apiKey: String
        get() = source.string("lanbetor.api_key")

    /**
     * Returns a lambda instead of the token, so the setting is read each time the lambda is
     * invoked, not when accessToken() is called; a holder of the lambda sees a token that source
     * changes later.
     */
    override fun accessToken(): () -> String = { source.string("lanbetor.access_token") }

    /**
     * false is the default handed to flag, used when source holds no value for the key.
     */
    override fun loadFlag(): Boolean = source.flag("lanbetor.referrals_enabled", false)

    override fun contractAddress(): String = source.string("lanbetor.contract_address")

    /**
     * trimEnd drops every trailing slash, so a base ending in "/" or "//" comes back with none and
     * callers must add their own separator; none of the other URLs here is trimmed.
     */
    override fun myIdBaseUrl(): String = source.url("my_id", "id", "https://id.lanbetor.example").trimEnd('/')

    override fun prepareSignupUrl(): String =
        source.url("signup", "signup", "https://signup-orb-ethereum.crypto.vendor.example")

    override fun prepareOrbsUrl(): String = source.url("orbs", "orbs", "https://orbs.vendor-tools.example")

    override fun prepareDeveloperUrl(): String =
        source.url("developer", "developer/api/", "https://developer.vendor.example/api/")

    override fun prepareAppUrl(): String = source.url("app", "app/", "https://app.orb.vendor.example/")

    /**
     * Despite its name, this returns the withdraw web URL string, not a client object.
     */
    override fun getClient(): String = source.url("withdraw_web", "withdraw-web/", "https://withdraw-web.lanbetor.example/")

    override fun zendeskUrl(): String = source.url("zendesk", "zendesk", "https://zendesk.lanbetor.example")

    override fun appId(): String = source.string("lanbetor.zendesk.app_id")

    override fun clientId(): String = source.string("lanbetor.zendesk.client_id")

    override fun brazeApiKey(): String = source.string("lanbetor.braze.api_key")

    override fun brazeCustomApi(): String = source.url("braze", "braze", "https://braze.lanbetor.example")

    override fun firebaseCloudMessagingSenderId(): String = source.string("lanbetor.firebase.sender_id")
}
