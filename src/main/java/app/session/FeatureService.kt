/*
 * Gathers the support parameters: app version, a wallet address, public key id, network country,
 * stored feature configuration and a device id. Each lookup returns an Either, and a Left is
 * replaced by null, false or an empty string instead of being passed on. The login check runs
 * first because its result chooses which address source is asked and whether the unauthenticated
 * tag is added.
 */
package app.session

import app.config.AppVersion2
import app.config.FeedSource
import app.config.SupportParameters
import app.events.AndroidIdProvider
import app.events.MediaDrmIdProvider
import app.functional.Either
import app.identity.query.PublicKeyIdQuery
import app.identity.query.WalletAddressQuery
import app.login.WalletAccessCheck
import app.config.StoreClient
import app.wallet4.WalletAddressProvider
import countries2.GetDefaultCountry

internal class FeatureService(
    private val appVersion: AppVersion2,
    private val walletAddress: WalletAddressQuery,
    private val getTemporaryWalletAddress: WalletAddressProvider,
    private val isUserLoggedIn: WalletAccessCheck,
    private val publicKeyId: PublicKeyIdQuery,
    private val getCurrentCountryForNetwork: GetDefaultCountry,
    private val userConfigurationAsString: StoreClient,

    private val mediaDrmIdProvider: MediaDrmIdProvider,
    private val hardwareIdProvider: AndroidIdProvider,
) : FeedSource {
    override suspend fun getSupportParameters(): SupportParameters {
        // A failed login check counts as logged out, which sends the address lookup to the
        // temporary address and adds the unauthenticated tag.
        val isLoggedIn = when (val result = isUserLoggedIn()) {
            is Either.Right -> result.value
            is Either.Left -> false
        }
        val version = appVersion.name
        // Logged-in users get their stored wallet address, unwrapped through two nested value
        // properties; a failure or null at any step leaves the address null.
        val address = if (isLoggedIn) {
            when (val result = walletAddress()) {
                is Either.Right -> result.value
                is Either.Left -> null
            }?.value?.value
        } else {
            when (val result = getTemporaryWalletAddress()) {
                is Either.Right -> result.value
                is Either.Left -> null
            }
        }
        val pubKeyId = when (val result = publicKeyId()) {
            is Either.Right -> result.value
            is Either.Left -> null
        }
        // Fallback to a default country is switched off, and on failure the country code is an
        // empty string.
        val country = when (
            val result = getCurrentCountryForNetwork(
                GetDefaultCountry.Request(fallbackToDefaultCountry = false)
            )
        ) {
            is Either.Right -> result.value.code
            is Either.Left -> ""
        }
        val features = when (val result = userConfigurationAsString()) {
            is Either.Right -> result.value
            is Either.Left -> ""
        }

        // Falls back to the hardware id when no MediaDrm id is available
        val externalDeviceId = mediaDrmIdProvider.get().takeIf { it.isNotEmpty() }
            ?: hardwareIdProvider.get()

        return SupportParameters(
            versionName = version,
            walletAddress = address,
            publicKeyId = pubKeyId,
            countryCode = country,
            activeFeatureFlags = features,
            externalDeviceId = externalDeviceId,
            additionalTags = if (isLoggedIn) emptyList() else listOf("unauthenticated")
        )
    }
}
