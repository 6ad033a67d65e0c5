package analytics.settings

/**
 * What this build is: its environment, version, logging and the switches the app reads at start.
 * Every value comes from [source] on each call; the defaults are the values written in the
 * code. The app's own instance is routes.RouteConstants, which LegalStateHolder hands out.
 */
open class ApiClient(
    private val source: AppSettings = AppSettings.getInstance(),
) {
    /** Reads the settings file unless it has been read already. */
    fun initialize() = source.load()

    fun ensureInitialized() = initialize()

    fun prepare() = initialize()

    fun load() = initialize()

    /** The backend environment; production unless "lanbetor.environment" says otherwise. */
    fun settings(): Session =
        source["lanbetor.environment"]?.let(Session::of) ?: Session.PRODUCTION

    fun isProduction(): Boolean = settings() == Session.PRODUCTION

    val isStaging: Boolean
        get() = settings() == Session.STAGING

    /** A run under test; the logging service is still built as a live one. */
    fun isTesting(): Boolean = source.flag("lanbetor.testing", false)

    /** Whether HTTP clients add the logging interceptor. */
    fun isLoggingEnabled(): Boolean = source.flag("lanbetor.logging", false)

    /** Whether logging may be switched on in this build: wherever developer options are. */
    fun enableLogging(): Boolean = developState()

    /** Whether the settings screen offers developer options: any build but production. */
    fun developState(): Boolean = source.flag("lanbetor.developer_options", !isProduction())

    /** The messaging token is logged where logging is on, */
    fun isPrimaryEnabled(): Boolean = isLoggingEnabled()

    /** and in staging. */
    fun isFallbackEnabled(): Boolean = isStaging

    /** A production build keeps the API base URL of the app metadata, whatever the developer URL. */
    fun useCustomBaseUrl(): Boolean = isProduction()

    fun isNotificationDisabled(): Boolean = source.flag("lanbetor.notifications_disabled", false)

    /** Whether WLD on optimism is still the legacy token (18 decimals rather than 9). */
    fun decimals(): Boolean = source.flag("lanbetor.legacy_wld_token", false)

    /** Whether World ID verification requests are native ones. */
    fun getSettings(): Boolean = source.flag("lanbetor.native_verification", true)

    fun getPackageName(): String = source.string("lanbetor.package_name", "com.example.wallet")

    fun getVersionName(): String = source.string("lanbetor.version_name", "2.2.0.14")

    fun getVersionCode(): Int = source.string("lanbetor.version_code", "220014").toInt()

    /** The store page where the user rates the app. */
    fun requestRating(): String =
        source.string("lanbetor.app_store_url", "http://play.google.com/store/apps/details?id=com.example.app")

    /** Block explorer bases, without a trailing slash; transaction links append /tx/<hash>. */
    fun optimismExplorerUrl(): String =
        source.url("optimism_explorer", "optimism-explorer", "https://optimism-explorer.lanbetor.example").trimEnd('/')

    fun polygonExplorerUrl(): String =
        source.url("polygon_explorer", "polygon-explorer", "https://polygonscan.com").trimEnd('/')
}
