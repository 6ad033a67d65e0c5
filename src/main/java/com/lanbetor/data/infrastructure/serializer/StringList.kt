/*
 * The string-list case of StringOrListString, which keeps its strings in value.
 */
package com.lanbetor.data.infrastructure.serializer

import kotlinx.serialization.Serializable

@Serializable
data class StringList(val value: List<String>) : StringOrListString
