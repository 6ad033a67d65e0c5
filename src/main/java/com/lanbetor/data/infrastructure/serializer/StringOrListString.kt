/*
 * A sealed type for either one string or a list of strings, serialized through
 * StringOrListStringSerializer.
 */
package com.lanbetor.data.infrastructure.serializer

import app.serializer.StringOrListStringSerializer
import kotlinx.serialization.Serializable

@Serializable(with = StringOrListStringSerializer::class)
sealed interface StringOrListString
