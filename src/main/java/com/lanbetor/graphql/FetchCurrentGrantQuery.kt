/*
 * Describes a GraphQL query for the grants whose validity period contains a given timestamp. The
 * Apollo runtime writes the date through serializeVariables, sends document() under name() and
 * id(), and parses the reply with adapter() into Data. Each returned entry is wrapped in Grant,
 * which carries the shared Grant fragment fields. rootField() links the selection tree to
 * Query_root.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.FetchCurrentGrantQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.FetchCurrentGrantQuery_VariablesAdapter
import com.lanbetor.graphql.selections.FetchCurrentGrantQuerySelections
import com.lanbetor.graphql.type.Query_root

/**
 * The document compares date strictly on both sides, so a grant matches only when dateStart < date
 * < dateEnd. A grant that starts exactly at date is left out.
 */
data class FetchCurrentGrantQuery(
  val date: Any,
) : Query<FetchCurrentGrantQuery.Data> {
  data class Data(
    val grant: List<Grant>,
  ) : Query.Data

  /**
   * Keeps __typename beside the fragment model, so the fragment's fields are read through grant
   * rather than copied here.
   */
  data class Grant(
    val __typename: String,
    val grant: com.lanbetor.graphql.fragment.Grant,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj(false) wraps the Data adapter as an object adapter with no buffering step.
   */
  override fun adapter(): Adapter<Data> = FetchCurrentGrantQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchCurrentGrantQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    val type = Query_root.type
    val selections = FetchCurrentGrantQuerySelections.__root
    // The root field has no conditions or arguments because the where filter sits inside the
    // selections.
    return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
  }

  companion object {
    const val OPERATION_ID: String = "e67a71a0bf56f9af2dfd005121b9bd93024690f53f44da35164c4dfdd6a042ab"

    /**
     * ${"$"} inserts a literal dollar sign so Kotlin does not interpolate the GraphQL variable
     * names. The fragment definition follows the query so that ...Grant resolves.
     */
    val OPERATION_DOCUMENT: String
      get() = """
          query FetchCurrentGrant(${"$"}date: timestamptz!) { grant(where: { _and: [{ dateStart: { _lt: ${"$"}date }  } ,{ dateEnd: { _gt: ${"$"}date }  } ] } ) { __typename ...Grant } }  fragment Grant on grant { grantId dateStart dateEnd amount amountToken totalPureClaimings totalReservedClaimings totalReservations maxReservations type }
          """.trimIndent()

    const val OPERATION_NAME: String = "FetchCurrentGrant"
  }
}
