/*
 * Converts the JSON response of DorbeFenMerchantsQuery to and from its Kotlin model. Data handles
 * the top-level agentProfile array and passes each element to AgentProfile, which builds one
 * DorbeFenMerchantsQuery.AgentProfile. Both fromJson methods gather values in a loop keyed by
 * RESPONSE_NAMES, so keys may arrive in any order. Only after the loop do they check required
 * fields with !!, which throws a NullPointerException when one is absent or null. Both toJson
 * methods write keys back in RESPONSE_NAMES order, and AgentProfile writes only name/value pairs,
 * leaving the surrounding braces to the obj() wrapper.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DorbeFenMerchantsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapters for the DorbeFenMerchantsQuery response. Each nested object maps one selection set to
 * and from JSON.
 */
public object DorbeFenMerchantsQuery_ResponseAdapter {
  public object Data : Adapter<DorbeFenMerchantsQuery.Data> {
    /**
     * The position of each name is the branch index in fromJson, so reordering this list without
     * renumbering the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("agentProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DorbeFenMerchantsQuery.Data {
      var _agentProfile: List<DorbeFenMerchantsQuery.AgentProfile>? = null
      // selectName gives the index of the next key found in RESPONSE_NAMES; any other result
      // leaves the loop, after which the collected values are checked.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false).list() reads a JSON array and hands each element object to
          // AgentProfile.fromJson; a repeated agentProfile key replaces the earlier list.
          0 -> _agentProfile = AgentProfile.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      var agentProfile = _agentProfile
      // agentProfile is required: if the key never appeared, the !! below throws instead of
      // returning a Data with a null list.
      return DorbeFenMerchantsQuery.Data(
        agentProfile = agentProfile!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DorbeFenMerchantsQuery.Data
    ) {
      // The key is written first, then the same obj(false).list() chain used for reading writes
      // the array with one object per profile.
      writer.name("agentProfile")
      AgentProfile.obj(false).list().toJson(writer, customScalarAdapters,
          value.agentProfile)
    }
  }

  public object AgentProfile : Adapter<DorbeFenMerchantsQuery.AgentProfile> {
    /**
     * For example, a key "isVerified" is found at position 5, so branch 5 reads it with
     * NullableBooleanAdapter; a key not in this list is assigned to no field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userId", "averageTimeToProcess",
        "displayName", "publicPhone", "walletAddress", "isVerified", "minDeposit", "maxDeposit",
        "minWithdraw", "maxWithdraw", "mpesaAddress", "legalName", "avatarUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DorbeFenMerchantsQuery.AgentProfile {
      // Every slot starts as null so that, after the loop, a missing required key is still null
      // and is caught by !!; a repeated key simply overwrites the earlier value.
      var _userId: Any? = null
      var _averageTimeToProcess: String? = null
      var _displayName: String? = null
      var _publicPhone: String? = null
      var _walletAddress: String? = null
      var _isVerified: Boolean? = null
      var _minDeposit: String? = null
      var _maxDeposit: String? = null
      var _minWithdraw: String? = null
      var _maxWithdraw: String? = null
      var _mpesaAddress: String? = null
      var _legalName: String? = null
      var _avatarUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter accepts whatever JSON value userId holds, whether number, string, list or
          // object, and keeps it as Any.
          0 -> _userId = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _averageTimeToProcess = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Required strings use StringAdapter and optional ones NullableStringAdapter, so a JSON
          // null is accepted only for the optional fields.
          2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _publicPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _walletAddress = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _isVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _minDeposit = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _maxDeposit = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _minWithdraw = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _maxWithdraw = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _mpesaAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _legalName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are required here (userId, displayName and the four deposit and withdraw
      // limits); the other seven may stay null, whether their key was JSON null or missing.
      var userId = _userId!!
      var averageTimeToProcess = _averageTimeToProcess
      var displayName = _displayName!!
      var publicPhone = _publicPhone
      var walletAddress = _walletAddress
      var isVerified = _isVerified
      var minDeposit = _minDeposit!!
      var maxDeposit = _maxDeposit!!
      var minWithdraw = _minWithdraw!!
      var maxWithdraw = _maxWithdraw!!
      var mpesaAddress = _mpesaAddress
      var legalName = _legalName
      var avatarUrl = _avatarUrl
      return DorbeFenMerchantsQuery.AgentProfile(
        userId = userId, averageTimeToProcess = averageTimeToProcess, displayName =
        displayName,
        publicPhone = publicPhone, walletAddress = walletAddress, isVerified = isVerified,
        minDeposit = minDeposit, maxDeposit = maxDeposit, minWithdraw = minWithdraw, maxWithdraw =
        maxWithdraw, mpesaAddress = mpesaAddress, legalName = legalName, avatarUrl = avatarUrl
      )
    }

    /**
     * All 13 keys are written in RESPONSE_NAMES order, and the nullable adapters write null fields
     * as JSON null rather than leaving the key out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DorbeFenMerchantsQuery.AgentProfile
    ) {
      writer.name("userId")
      AnyAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("averageTimeToProcess")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.averageTimeToProcess)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("publicPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicPhone)

      writer.name("walletAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.walletAddress)

      writer.name("isVerified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)

      writer.name("minDeposit")
      StringAdapter.toJson(writer, customScalarAdapters, value.minDeposit)

      writer.name("maxDeposit")
      StringAdapter.toJson(writer, customScalarAdapters, value.maxDeposit)

      writer.name("minWithdraw")
      StringAdapter.toJson(writer, customScalarAdapters, value.minWithdraw)

      writer.name("maxWithdraw")
      StringAdapter.toJson(writer, customScalarAdapters, value.maxWithdraw)

      writer.name("mpesaAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mpesaAddress)

      writer.name("legalName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalName)

      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }
}
