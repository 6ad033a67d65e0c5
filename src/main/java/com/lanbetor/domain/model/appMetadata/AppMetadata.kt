/*
 * Holds app-wide settings as one serializable value: the minimum required version, service base
 * URLs, a maintenance message, a fraud-engine timeout, and swap fee, slippage, deadline and
 * router-contract values.
 */
package com.lanbetor.domain.model.appMetadata

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless the input supplies every field.
 */
@Serializable
data class AppMetadata(
    // Minimum app version required to run the app
    val minRequiredVersion: AppVersion,
    val brimeLioProxyUrl: String,
    val maintenanceMessage: String,
    val apiBaseUrl: String,
    val assetsBaseUrl: String,
    val qrCodeBaseUrl: String,
    val fraudEngineResponseTimeoutInSeconds: Long,
    val wldSwapFee: Int,
    val swapFee: Int,
    val wldSwapSlippageTolerance: Double,
    val swapSlippageTolerance: Double,
    val swapDeadlineSeconds: Long,
    val uniswapRouterContractAddress: String
)
