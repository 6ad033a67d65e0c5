/*
 * Maps the JSON response of MeQuery to MeQuery.Data and back. Data handles the top-level "me" key
 * and passes its object to Me, which reads up to 24 user fields into local variables and then
 * builds MeQuery.Me in one constructor call. Scalars, nullability and the nested object go through
 * the imported Adapters helpers, while the error code goes through UserErrorCode_ResponseAdapter.
 * Only "success" is required when building Me; every other field may be left null.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.MeQuery
import com.lanbetor.graphql.type.UserErrorCode
import com.lanbetor.graphql.type.adapter.UserErrorCode_ResponseAdapter
import k7.Adapters

object MeQuery_ResponseAdapter {
  object Data : Adapter<MeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    /**
     * The loop stops on the first selectName result other than 0; if "me" is never matched, me
     * stays null and Data is still returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Data {
      var me: MeQuery.Me? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same nullable(obj(Me)) composition is built here and in toJson, so reading and
          // writing give "me" one shape.
          0 -> me = Adapters.nullable(Adapters.obj(Me, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MeQuery.Data(
        me = me
      )
    }

    /**
     * Writes only the "me" name and its value; the enclosing braces of the data object are left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Data) {
      writer.name("me")
      Adapters.nullable(Adapters.obj(Me, false)).toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<MeQuery.Me> {
    /**
     * Each name's position is the index that selectName returns, and the numbered branches in
     * fromJson depend on it: "success" is 0 and "isFullDataOptInEnabled" is 23. Adding or moving a
     * name means renumbering every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "success",
      "error",
      "errorCode",
      "id",
      "lanbetorTag",
      "phoneNumber",
      "displayName",
      "verifiedAt",
      "publicKeyId",
      "vestingMode",
      "publicKey",
      "isDiscoverableByPhoneNumber",
      "eoaAddress",
      "walletAddress",
      "idComm",
      "webAppMigrationStatus",
      "polygonWalletStatus",
      "walletStatus",
      "webAppMigrationBalanceUsd",
      "createdAt",
      "phoneIdComm",
      "isPushNotificationsEnabled",
      "isPriceAlertNotificationsEnabled",
      "isFullDataOptInEnabled"
    )

    /**
     * Each field starts as null and is overwritten only when its key is matched, so an absent key
     * leaves it null. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeQuery.Me {
      var success: Boolean? = null
      var error: String? = null
      var errorCode: UserErrorCode? = null
      var id: String? = null
      var lanbetorTag: String? = null
      var phoneNumber: String? = null
      var displayName: String? = null
      var verifiedAt: String? = null
      var publicKeyId: String? = null
      var vestingMode: String? = null
      var publicKey: String? = null
      var isDiscoverableByPhoneNumber: Boolean? = null
      var eoaAddress: String? = null
      var walletAddress: String? = null
      var idComm: String? = null
      var webAppMigrationStatus: String? = null
      var polygonWalletStatus: String? = null
      var walletStatus: String? = null
      var webAppMigrationBalanceUsd: String? = null
      var createdAt: String? = null
      var phoneIdComm: String? = null
      var isPushNotificationsEnabled: Boolean? = null
      var isPriceAlertNotificationsEnabled: Boolean? = null
      var isFullDataOptInEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success is read with the non-null BooleanAdapter, unlike the other flags, because it
          // is the one value the constructor below requires.
          0 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // errorCode is decoded into the UserErrorCode enum through its own adapter rather than
          // kept as a string.
          2 -> errorCode = Adapters.nullable(UserErrorCode_ResponseAdapter).fromJson(reader, customScalarAdapters)
          3 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lanbetorTag = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> verifiedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> publicKeyId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> vestingMode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> publicKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> isDiscoverableByPhoneNumber = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> eoaAddress = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> walletAddress = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> idComm = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> webAppMigrationStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> polygonWalletStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> walletStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // verifiedAt, createdAt and webAppMigrationBalanceUsd are all kept as plain strings, so
          // any date or amount parsing is left to whoever uses MeQuery.Me.
          18 -> webAppMigrationBalanceUsd = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> phoneIdComm = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> isPushNotificationsEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> isPriceAlertNotificationsEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> isFullDataOptInEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success!! throws NullPointerException when "success" was never read; all other values pass
      // through as read. For example, {"success": false, "error": "x"} builds a Me with success
      // false, error "x" and the remaining 22 fields null.
      return MeQuery.Me(
        success = success!!,
        error = error,
        errorCode = errorCode,
        id = id,
        lanbetorTag = lanbetorTag,
        phoneNumber = phoneNumber,
        displayName = displayName,
        verifiedAt = verifiedAt,
        publicKeyId = publicKeyId,
        vestingMode = vestingMode,
        publicKey = publicKey,
        isDiscoverableByPhoneNumber = isDiscoverableByPhoneNumber,
        eoaAddress = eoaAddress,
        walletAddress = walletAddress,
        idComm = idComm,
        webAppMigrationStatus = webAppMigrationStatus,
        polygonWalletStatus = polygonWalletStatus,
        walletStatus = walletStatus,
        webAppMigrationBalanceUsd = webAppMigrationBalanceUsd,
        createdAt = createdAt,
        phoneIdComm = phoneIdComm,
        isPushNotificationsEnabled = isPushNotificationsEnabled,
        isPriceAlertNotificationsEnabled = isPriceAlertNotificationsEnabled,
        isFullDataOptInEnabled = isFullDataOptInEnabled
      )
    }

    /**
     * Writes every key name unconditionally, in the same order as RESPONSE_NAMES, and pairs each
     * one with the adapter its fromJson branch uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeQuery.Me) {
      writer.name("success")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
      writer.name("errorCode")
      // errorCode uses the same nullable UserErrorCode adapter composition that fromJson uses.
      Adapters.nullable(UserErrorCode_ResponseAdapter).toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lanbetorTag")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lanbetorTag)
      writer.name("phoneNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("displayName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("verifiedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.verifiedAt)
      writer.name("publicKeyId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicKeyId)
      writer.name("vestingMode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.vestingMode)
      writer.name("publicKey")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicKey)
      writer.name("isDiscoverableByPhoneNumber")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDiscoverableByPhoneNumber)
      writer.name("eoaAddress")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.eoaAddress)
      writer.name("walletAddress")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.walletAddress)
      writer.name("idComm")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.idComm)
      writer.name("webAppMigrationStatus")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.webAppMigrationStatus)
      writer.name("polygonWalletStatus")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.polygonWalletStatus)
      writer.name("walletStatus")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.walletStatus)
      writer.name("webAppMigrationBalanceUsd")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.webAppMigrationBalanceUsd)
      writer.name("createdAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("phoneIdComm")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneIdComm)
      writer.name("isPushNotificationsEnabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPushNotificationsEnabled)
      writer.name("isPriceAlertNotificationsEnabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPriceAlertNotificationsEnabled)
      writer.name("isFullDataOptInEnabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFullDataOptInEnabled)
    }
  }
}
