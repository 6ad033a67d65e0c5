package analytics.settings

/**
 * The keys, ids and service URLs the app's SDKs and web flows are set up with. They come from the
 * settings: the code holds no key, so a key the settings leave out is empty.
 * app.di.DefaultApiClientProvider reads them from [AppSettings].
 */
interface ApiClientProvider {
    /** Reads the settings unless they have been read already. */
    fun initialize()

    fun start()

    fun warmUp()

    fun ensureInitialized()

    fun ensureLoaded()

    /** WalletConnect project id, the account namespace it approves and the default namespace. */
    val projectId: String
    val approvalAccount: String
    val defaultNamespace: String

    /** Base URL of the P2P marketplace web app. */
    val baseUrl: String

    /** The salt that the salted hash of the wallet is made with. */
    val apiKey: String

    /** The access token the configuration service requests carry, read on each request. */
    fun accessToken(): () -> String

    /** Whether referrals are on. */
    fun loadFlag(): Boolean

    fun contractAddress(): String

    /** A user's public profile is this URL, a slash and the username. */
    fun myIdBaseUrl(): String

    fun prepareSignupUrl(): String

    fun prepareOrbsUrl(): String

    fun prepareDeveloperUrl(): String

    fun prepareAppUrl(): String

    /** The withdraw web flow's URL. */
    fun getClient(): String

    fun zendeskUrl(): String

    fun appId(): String

    fun clientId(): String

    fun brazeApiKey(): String

    fun brazeCustomApi(): String

    fun firebaseCloudMessagingSenderId(): String
}
