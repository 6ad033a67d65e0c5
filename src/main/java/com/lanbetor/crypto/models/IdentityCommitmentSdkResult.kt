/*
 * Carries one commitment string under the SdkResult marker, compared by value.
 */
package com.lanbetor.crypto.models

data class IdentityCommitmentSdkResult(val commitmentId: String) : SdkResult
