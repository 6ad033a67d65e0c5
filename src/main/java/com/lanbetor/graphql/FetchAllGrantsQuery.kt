/*
 * Defines an Apollo query with no variables that reads all grant-related data in one request and
 * parses the reply into Data through the generated response adapter. It asks for five root fields:
 * transactions and vesting-point transactions of three types, ordered newest updatedAt first;
 * vesting history amounts; grants ordered by dateStart descending; and the welcome grant details.
 * List entries wrap shared fragments next to __typename.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.FetchAllGrantsQuery_ResponseAdapter
import com.lanbetor.graphql.fragment.GrantTransaction
import com.lanbetor.graphql.fragment.PointTransaction
import com.lanbetor.graphql.selections.FetchAllGrantsQuerySelections
import com.lanbetor.graphql.type.Query_root

/**
 * Fetches grant transactions, vesting point transactions, vesting history, grants and welcome grant details.
 */
public class FetchAllGrantsQuery : Query<FetchAllGrantsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj(false) wraps the generated Data adapter without buffering the JSON first.
   */
  public override fun adapter(): Adapter<Data> = FetchAllGrantsQuery_ResponseAdapter.Data.obj(false)

  /**
   * There are no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Unit

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(selections = FetchAllGrantsQuerySelections.__root)
  .build()

  // The query has no variables, so all instances are equal.
  public override fun equals(other: Any?): Boolean = other != null && other::class == FetchAllGrantsQuery::class

  /**
   * Hashes by class alone, so it agrees with equals and every instance gets the same hash.
   */
  public override fun hashCode(): Int = FetchAllGrantsQuery::class.hashCode()

  /**
   * Each property matches one root field of OPERATION_DOCUMENT, and the lists keep the order the
   * server returns.
   */
  public data class Data(
    public val transaction: List<Transaction>,
    public val transactionVestingPoints: List<TransactionVestingPoint>,
    public val userVestingHistory: List<UserVestingHistory>,
    public val grant: List<Grant>,
    public val detailsWelcomeGrant: DetailsWelcomeGrant,
  ) : Query.Data

  /**
   * The fragment's fields are read through grantTransaction, and __typename is kept because the
   * selection asks for it beside the fragment.
   */
  public data class Transaction(
    public val __typename: String,
    public val grantTransaction: GrantTransaction,
  )

  public data class TransactionVestingPoint(
    public val __typename: String,
    public val pointTransaction: PointTransaction,
  )

  /**
   * amount is held as text, so any arithmetic on it needs parsing by the caller.
   */
  public data class UserVestingHistory(
    public val amount: String,
  )

  public data class Grant(
    public val __typename: String,
    public val grant: com.lanbetor.graphql.fragment.Grant,
  )

  /**
   * coolDownUntil and amount may be null, while canUserClaim is always present.
   */
  public data class DetailsWelcomeGrant(
    public val canUserClaim: Boolean,
    public val coolDownUntil: String?,
    public val amount: String?,
  )

  public companion object {
    /**
     * id() returns this value, and it must stay in step with OPERATION_DOCUMENT whenever the
     * document text changes.
     */
    public const val OPERATION_ID: String =
        "10302f730af6f8a00a29e72e03fd249cf6f106924c977466207eee5303bc5fad"

    /**
     * The fragments follow the query body, and Grant is nested inside the GrantTransaction and
     * PointTransaction fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FetchAllGrants { transaction(where: { _or: [{ type: { _eq: vestingV2 }  } ,{ type: { _eq: vestingV2Reserve }  } ,{ type: { _eq: welcomeGrant }  } ] } , order_by: [{ updatedAt: desc } ]) { __typename ...GrantTransaction } transactionVestingPoints(where: { _or: [{ type: { _eq: vestingV2 }  } ,{ type: { _eq: vestingV2Reserve }  } ,{ type: { _eq: welcomeGrant }  } ] } , order_by: [{ updatedAt: desc } ]) { __typename ...PointTransaction } userVestingHistory { amount } grant(order_by: [{ dateStart: desc } ]) { __typename ...Grant } detailsWelcomeGrant { canUserClaim coolDownUntil amount } }  fragment Grant on grant { grantId dateStart dateEnd amount amountToken totalPureClaimings totalReservedClaimings totalReservations maxReservations type }  fragment GrantTransaction on transaction { id amount type status updatedAt network grant { __typename ...Grant } }  fragment PointTransaction on transactionVestingPoints { type updatedAt grant { __typename ...Grant } }"

    public const val OPERATION_NAME: String = "FetchAllGrants"
  }
}
