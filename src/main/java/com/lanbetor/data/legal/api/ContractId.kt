/*
 * Wraps a contract's integer id as an inline value class, serialized as its bare Int.
 */
package com.lanbetor.data.legal.api

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ContractId(val value: Int)
