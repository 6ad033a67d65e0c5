/*
 * Builds an Apollo query that looks up the genesis grant in force at a given instant.
 * serializeVariables writes date as the $date timestamptz variable, and the response adapter turns
 * the returned rows into Data.grant.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.GenesisGrantIdQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.GenesisGrantIdQuery_VariablesAdapter
import com.lanbetor.graphql.selections.GenesisGrantIdQuerySelections
import com.lanbetor.graphql.type.Query_root

/**
 * date is typed Any, so its JSON form depends on the variables adapter and on the custom scalar
 * adapters passed to serializeVariables.
 */
data class GenesisGrantIdQuery(
  val date: Any
) : Query<GenesisGrantIdQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "0348df49742af1b69e2add0619c401484906a10ceb16147f8d0b35084d52ecbb"

    const val OPERATION_NAME: String = "GenesisGrantId"

    /**
     * Both bounds are strict, and rows are ordered by dateStart descending. For date 10, grants
     * spanning 5–20 and 8–12 both match, with 8–12 first; a grant starting exactly at 10 is
     * excluded. The list is empty when no grant covers date.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GenesisGrantId(\$date: timestamptz!) { grant(where: { _and: [{ type: { _eq: \"genesis\" }  } ,{ dateStart: { _lt: \$date }  } ,{ dateEnd: { _gt: \$date }  } ] } , order_by: { dateStart: desc } ) { grantId } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GenesisGrantIdQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
    .selections(selections = GenesisGrantIdQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GenesisGrantIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Grant(
    val grantId: String
  )

  data class Data(
    val grant: List<Grant>
  ) : Query.Data
}
