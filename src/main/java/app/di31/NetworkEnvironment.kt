package app.di31

import analytics.settings.AppSettings

/**
 * Base URLs of the backend services and the staging gate header. The URLs written in the code are
 * placeholders, so each one is a setting (AppSettings: a system property, else the app's settings
 * file): "lanbetor.url.<service>" wins, else
 * "lanbetor.url" (one host that answers every service, such as a stand-in server on this machine)
 * followed by the service's path, else the placeholder. Values are read on every access, so a run
 * may point the app elsewhere before the clients are built.
 */
class NetworkEnvironment(
    private val setting: (String) -> String? = { AppSettings.getInstance()[it] },
) {
    val apiBaseUrl: String get() = url("api", "v1/graphql")
    val legalBaseUrl: String get() = url("legal", "legal/")
    val sequencerBaseUrl: String get() = url("sequencer", "sequencer/")
    val brimelioBaseUrl: String get() = url("brimelio", "brimelio/")
    val lanbetorBaseUrl: String get() = url("lanbetor", "lanbetor/")
    val appMetadataBaseUrl: String get() = url("app_metadata", "app-metadata/")
    val depositBaseUrl: String get() = url("deposit", "deposit/")
    val withdrawBaseUrl: String get() = url("withdraw", "withdraw/")
    val identityBaseUrl: String get() = url("identity", "identity/")
    val orbBaseUrl: String get() = url("orb", "orb/")
    val cyteNexBaseUrl: String get() = url("orb_locations", "orb-locations/")

    /** Value of the header that lets requests through the staging gate; empty sends none. */
    val stagingAuthorizationHeader: String
        get() = setting("lanbetor.staging_authorization_header").orEmpty()

    private fun url(service: String, path: String): String {
        setting("lanbetor.url.$service")?.takeIf { it.isNotBlank() }?.let { return it }
        val host = setting("lanbetor.url")?.takeIf { it.isNotBlank() }
            ?: return "https://$service.lanbetor.example/$path"
        return host.trimEnd('/') + "/" + path
    }
}
