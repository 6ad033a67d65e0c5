/*
 * The single-string case of StringOrListString, which wraps one string in value.
 */
package com.lanbetor.data.infrastructure.serializer

import kotlinx.serialization.Serializable

@Serializable
data class StringValue(val value: String) : StringOrListString
