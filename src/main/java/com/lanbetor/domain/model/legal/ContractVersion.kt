/*
 * Wraps a contract version string as a serializable inline value type.
 */
package com.lanbetor.domain.model.legal

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ContractVersion(val value: String)
