/*
 * Holds a session participant's public key and app metadata, which are serialized under the JSON
 * keys publicKey and metadata.
 */
package com.walletconnect.sign.common.model.vo.clientsync.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.walletconnect.android.internal.common.model.AppMetaData

@JsonClass(generateAdapter = true)
internal data class SessionParticipantVO(@Json(name = "publicKey") val publicKey: String, @Json(name = "metadata") val metadata: AppMetaData)
