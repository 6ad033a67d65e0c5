/*
 * Carries one string value under the SdkResult marker type, compared by value.
 */
package com.lanbetor.crypto.models

data class HashBytesToFieldResult(val value: String) : SdkResult
