/*
 * Converts the JSON response of a grants query into Kotlin data objects, and writes those objects
 * back out. Data reads five root keys. Four of them are lists, which go to the Transaction,
 * TransactionVestingPoint, UserVestingHistory and Grant adapters. The fifth is a single object,
 * which goes to DetailsWelcomeGrant. Transaction, TransactionVestingPoint and Grant each read
 * "__typename", rewind, and then delegate the rest of the object to a shared fragment adapter.
 * This is why Data wraps those three in obj(true). UserVestingHistory and DetailsWelcomeGrant read
 * their own scalar fields directly.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.FetchAllGrantsQuery
import com.lanbetor.graphql.fragment.GrantImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.GrantTransactionImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.PointTransactionImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "CanBeVal", "PrivatePropertyName", "EnumEntryName", "ClassName", "FunctionName",
    "FunctionNameMinLength", "FunctionParameterNaming", "PropertyUsedBeforeDeclaration",
    "RemoveRedundantQualifierName", "UseExpressionBody", "HasPlatformType", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantCurlyBraces", "MoveLambdaOutsideParentheses",
    "DEPRECATION", "RemoveEmptyPrimaryConstructor", "ObjectPropertyName",
    "UnusedImport", "ConstPropertyName", "MemberVisibilityCanBePrivate"
)
object FetchAllGrantsQuery_ResponseAdapter {
  /**
   * @return FetchAllGrantsQuery.Data
   */
  object Data : Adapter<FetchAllGrantsQuery.Data> {
    /**
     * Each index from 0 to 4 selects one branch of the when in fromJson. Reordering the list
     * without also changing the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf<String>(
      "transaction",
      "transactionVestingPoints",
      "userVestingHistory",
      "grant",
      "detailsWelcomeGrant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.Data {
      // All five holders start as null and only become set when their key appears. None of the
      // list wrappers below adds nullable(), so a list or its elements cannot come through as
      // null.
      var transaction: List<FetchAllGrantsQuery.Transaction>? = null
      var transactionVestingPoints: List<FetchAllGrantsQuery.TransactionVestingPoint>? = null
      var userVestingHistory: List<FetchAllGrantsQuery.UserVestingHistory>? = null
      var grant: List<FetchAllGrantsQuery.Grant>? = null
      var detailsWelcomeGrant: FetchAllGrantsQuery.DetailsWelcomeGrant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The second argument to DoubleAdapter is true for Transaction, TransactionVestingPoint and
          // Grant. Those are the element adapters that call reader.rewind() and then read a fragment.
          // It is false for UserVestingHistory and DetailsWelcomeGrant, which do neither.
          0 -> transaction = Transaction.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> transactionVestingPoints = TransactionVestingPoint.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> userVestingHistory = UserVestingHistory.obj(false).list().fromJson(reader, customScalarAdapters)
          3 -> grant = Grant.obj(true).list().fromJson(reader, customScalarAdapters)
          // This is the only root field that holds one object rather than a list.
          4 -> detailsWelcomeGrant = DetailsWelcomeGrant.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five root fields are required. For example, if a response has no "grant" key, grant
      // stays null and the forced unwrap throws NullPointerException before any Data is built.
      return FetchAllGrantsQuery.Data(
        transaction = transaction!!,
        transactionVestingPoints = transactionVestingPoints!!,
        userVestingHistory = userVestingHistory!!,
        grant = grant!!,
        detailsWelcomeGrant = detailsWelcomeGrant!!
      )
    }

    /**
     * The fields are written in RESPONSE_NAMES order, using the same wrappers as fromJson, so the
     * written JSON can be read back by fromJson into an equal structure.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.Data) {
      writer.name("transaction")
      Transaction.obj(true).list().toJson(writer, customScalarAdapters, value.transaction)
      writer.name("transactionVestingPoints")
      TransactionVestingPoint.obj(true).list().toJson(writer, customScalarAdapters, value.transactionVestingPoints)
      writer.name("userVestingHistory")
      UserVestingHistory.obj(false).list().toJson(writer, customScalarAdapters, value.userVestingHistory)
      writer.name("grant")
      Grant.obj(true).list().toJson(writer, customScalarAdapters, value.grant)
      writer.name("detailsWelcomeGrant")
      DetailsWelcomeGrant.obj(false).toJson(writer, customScalarAdapters, value.detailsWelcomeGrant)
    }
  }

  /**
   * @return FetchAllGrantsQuery.Transaction
   */
  object Transaction : Adapter<FetchAllGrantsQuery.Transaction> {
    /**
     * The first pass looks only for __typename. Every other key in the object is skipped here and
     * picked up later by the fragment adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.Transaction {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns to the start of the buffered object so that the fragment adapter sees every
      // key, including those skipped above. It relies on Data reading this element with obj(true).
      reader.rewind()
      val grantTransaction_GrantTransaction = GrantTransactionImpl_ResponseAdapter.GrantTransaction.fromJson(reader, customScalarAdapters)

      return FetchAllGrantsQuery.Transaction(
        __typename = __typename!!,
        grantTransaction = grantTransaction_GrantTransaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.Transaction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object, after __typename.
      GrantTransactionImpl_ResponseAdapter.GrantTransaction.toJson(writer, customScalarAdapters, value.grantTransaction)
    }
  }

  /**
   * @return FetchAllGrantsQuery.TransactionVestingPoint
   */
  object TransactionVestingPoint : Adapter<FetchAllGrantsQuery.TransactionVestingPoint> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.TransactionVestingPoint {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The pattern is the same as Transaction, but the second pass reads the object through the
      // point-transaction fragment adapter.
      reader.rewind()
      val pointTransaction_PointTransaction = PointTransactionImpl_ResponseAdapter.PointTransaction.fromJson(reader, customScalarAdapters)

      return FetchAllGrantsQuery.TransactionVestingPoint(
        __typename = __typename!!,
        pointTransaction = pointTransaction_PointTransaction
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.TransactionVestingPoint) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PointTransactionImpl_ResponseAdapter.PointTransaction.toJson(writer, customScalarAdapters, value.pointTransaction)
    }
  }

  /**
   * @return FetchAllGrantsQuery.UserVestingHistory
   */
  object UserVestingHistory : Adapter<FetchAllGrantsQuery.UserVestingHistory> {
    val RESPONSE_NAMES = listOf<String>(
      "amount"
    )

    /**
     * The single field is read directly and nothing else is parsed, so this adapter neither
     * rewinds nor needs a buffered element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.UserVestingHistory {
      var amount: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // amount is required. An element object without "amount" throws NullPointerException.
      return FetchAllGrantsQuery.UserVestingHistory(
        amount = amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.UserVestingHistory) {
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * @return FetchAllGrantsQuery.Grant
   */
  object Grant : Adapter<FetchAllGrantsQuery.Grant> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.Grant {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewinds the buffered element, then reads the whole object again through the grant
      // fragment adapter.
      reader.rewind()
      val grant_Grant = GrantImpl_ResponseAdapter.Grant.fromJson(reader, customScalarAdapters)

      return FetchAllGrantsQuery.Grant(
        __typename = __typename!!,
        grant = grant_Grant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.Grant) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The grant fragment's fields are written flat into this object, following __typename.
      GrantImpl_ResponseAdapter.Grant.toJson(writer, customScalarAdapters, value.grant)
    }
  }

  /**
   * @return FetchAllGrantsQuery.DetailsWelcomeGrant
   */
  object DetailsWelcomeGrant : Adapter<FetchAllGrantsQuery.DetailsWelcomeGrant> {
    /**
     * Indexes 0 to 2 select the branches below. canUserClaim must keep index 0 to go through the
     * BooleanAdapter adapter.
     */
    val RESPONSE_NAMES = listOf<String>(
      "canUserClaim",
      "coolDownUntil",
      "amount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAllGrantsQuery.DetailsWelcomeGrant {
      var canUserClaim: Boolean? = null
      var coolDownUntil: String? = null
      var amount: String? = null

      // Unknown keys are skipped and the three known keys may come in any order. A key that
      // repeats overwrites the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canUserClaim = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // coolDownUntil and amount go through NullableStringAdapter and are not forced, so either may be null.
          // Only canUserClaim is forced and throws NullPointerException when absent.
          1 -> coolDownUntil = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchAllGrantsQuery.DetailsWelcomeGrant(
        canUserClaim = canUserClaim!!,
        coolDownUntil = coolDownUntil,
        amount = amount
      )
    }

    /**
     * Each field uses the same adapter here as in fromJson: BooleanAdapter for canUserClaim and NullableStringAdapter for
     * the other two.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAllGrantsQuery.DetailsWelcomeGrant) {
      writer.name("canUserClaim")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUserClaim)
      writer.name("coolDownUntil")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coolDownUntil)
      writer.name("amount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
