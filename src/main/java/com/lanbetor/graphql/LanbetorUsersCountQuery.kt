/*
 * Defines a GraphQL query with no variables that asks for the count field of
 * vestingActivationsFeed. The generated response adapter parses the reply into Data, which holds
 * one VestingActivationsFeed per returned row. The companion constants supply the id, name and
 * document text.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.LanbetorUsersCountQuery_ResponseAdapter
import com.lanbetor.graphql.type.Query_root

class LanbetorUsersCountQuery : Query<LanbetorUsersCountQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME
  override fun document(): String = OPERATION_DOCUMENT
  override fun adapter(): Adapter<Data> = LanbetorUsersCountQuery_ResponseAdapter.Data.obj(false)
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(selections = com.lanbetor.graphql.selections.LanbetorUsersCountQuerySelections.__root).build()
  /**
   * Nothing is written because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no variables, all instances are interchangeable, so equality is by class and hashCode
   * follows the same rule.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)
  override fun hashCode(): Int = this::class.hashCode()
  data class Data(
    val vestingActivationsFeed: List<VestingActivationsFeed>
  ) : Query.Data
  /**
   * count is typed Any?, so it holds whatever value the adapter produced, including null; callers
   * must check its type before use.
   */
  data class VestingActivationsFeed(
    val count: Any?
  )
  companion object {
    /**
     * id() returns this fixed identifier unchanged.
     */
    const val OPERATION_ID: String = "0a771251886002dcd7240d573013c662eab7e6630ab3ff5b3ea69f0fd4aa4d8c"

    const val OPERATION_NAME: String = "LanbetorUsersCountQuery"

    val OPERATION_DOCUMENT: String
      get() = "query LanbetorUsersCountQuery { vestingActivationsFeed { count } }"
  }
}
