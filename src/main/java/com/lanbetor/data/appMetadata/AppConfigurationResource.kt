/*
 * Models a configuration JSON object for kotlinx.serialization, mapping upper-snake-case keys to
 * Kotlin properties. Every property is nullable with a null default, so absent keys decode to null
 * instead of failing. Unknown keys still fail unless the Json instance ignores them.
 */
package com.lanbetor.data.appMetadata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * The timeout stays a JsonPrimitive, so it decodes from either a number or a string and callers
 * convert it.
 */
@Serializable
data class AppConfigurationResource(
    @SerialName("ANDROID_MINIMUM_REQUIRED_VERSION") val minimumVersion: String? = null,
    @SerialName("BRIMELIO_PROXY_URL") val brimeLioProxyUrl: String? = null,
    @SerialName("BACKEND_API_URL") val apiBaseUrl: String? = null,
    @SerialName("MAINTENANCE_MESSAGE") val maintenanceMessage: String? = null,
    @SerialName("ASSETS_BASE_URL") val assetsBaseUrl: String? = null,
    @SerialName("QR_CODE_BASE_URL") val qrCodeBaseUrl: String? = null,
    @SerialName("FEV_TIMEOUT_IN_SECONDS") val fraudEngineResponseTimeoutInSeconds: JsonPrimitive? = null,
    @SerialName("WLD_SLIPPAGE_TOLERANCE") val wldSwapSlippageTolerance: Double? = null,
    @SerialName("SLIPPAGE_TOLERANCE") val swapSlippageTolerance: Double? = null,
    @SerialName("WLD_UNISWAP_FEE_POOL") val wldSwapFee: Int? = null,
    @SerialName("UNISWAP_FEE_POOL") val swapFee: Int? = null,
    @SerialName("SWAP_DEADLINE_SECONDS") val swapDeadlineSeconds: Long? = null,
    @SerialName("UNISWAP_ROUTER_ADDRESS") val uniswapRouterContractAddress: String? = null,
)
