/*
 * Pairs a proof string with a nullifier string under the SdkResult marker.
 */
package com.lanbetor.crypto.models

data class ProofResult(val proof: String, val nullifier: String) : SdkResult
