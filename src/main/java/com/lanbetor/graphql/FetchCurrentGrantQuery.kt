package com.lanbetor.graphql

import androidx.activity.e_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.adapter.FetchCurrentGrantQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.FetchCurrentGrantQuery_VariablesAdapter
import com.lanbetor.graphql.selections.FetchCurrentGrantQuerySelections
import com.lanbetor.graphql.type.Query_root
import k7.b_2
import k7.c0_2
import k7.d_2
import k7.g0_2
import k7.i_2
import k7.o_2
import o7.g_2

/**
 * Fetches the grants active at date. date is typed Any and written by
 * FetchCurrentGrantQuery_VariablesAdapter; the document declares it a non-null timestamptz.
 */
data class FetchCurrentGrantQuery(
  val date: Any,
) : Query<FetchCurrentGrantQuery.Data> {
  /**
   * Empty when no grant spans the given date.
   */
  data class Data(
    val grant: List<Grant>,
  ) : Query.Data

  data class Grant(
    val __typename: String,
    val grant: com.lanbetor.graphql.fragment.Grant,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): b_2<Data> = d_2.c(FetchCurrentGrantQuery_ResponseAdapter.Data,
      false)

  override fun serializeVariables(writer: g_2, customScalarAdapters: o_2) {
    FetchCurrentGrantQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): i_2 {
    val type = Query_root.type
    val selections = FetchCurrentGrantQuerySelections.__root
    return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
  }

  companion object {
    const val OPERATION_ID: String = "e67a71a0bf56f9af2dfd005121b9bd93024690f53f44da35164c4dfdd6a042ab"

    /**
     * Both bounds are strict, so a grant that starts or ends exactly at date is not returned.
     * ${"$"} puts a literal dollar in the raw string so $date is not read as a template.
     */
    val OPERATION_DOCUMENT: String
      get() = """
          query FetchCurrentGrant(${"$"}date: timestamptz!) { grant(where: { _and: [{ dateStart: { _lt: ${"$"}date }  } ,{ dateEnd: { _gt: ${"$"}date }  } ] } ) { __typename ...Grant } }  fragment Grant on grant { grantId dateStart dateEnd amount amountToken totalPureClaimings totalReservedClaimings totalReservations maxReservations type }
          """.trimIndent()

    const val OPERATION_NAME: String = "FetchCurrentGrant"
  }
}
