/*
 * Builds a GraphQL query that asks the server for a marble made from a seed string in a chosen
 * format. The runtime identifies it through id(), document() and name(), and writes seed and
 * format as variables through serializeVariables. It reads the reply through adapter() into Data,
 * which holds an optional Marble with its text and a list of colors.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.MarbleQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.MarbleQuery_VariablesAdapter
import com.lanbetor.graphql.selections.MarbleQuerySelections
import com.lanbetor.graphql.type.MarbleFormatEnum
import com.lanbetor.graphql.type.Query_root

/**
 * Both variables are required by the document, so neither field is nullable.
 */
data class MarbleQuery(
  val seed: String,
  val format: MarbleFormatEnum
) : Query<MarbleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun toString(): String {
    return "MarbleQuery(seed=$seed, format=$format)"
  }

  override fun hashCode(): Int {
    var result = seed.hashCode()
    // Uses the same field order as equals, so queries equal by seed and format always hash alike.
    result = result * 31 + format.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarbleQuery) return false

    if (seed != other.seed) return false
    if (format != other.format) return false

    return true
  }

  override fun adapter(): Adapter<Data> = MarbleQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Both values are sent together as the fields of the marble field's input object.
    MarbleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(selections = MarbleQuerySelections.__root)
  .build()

  /**
   * marble is nullable, so a reply where the server returns no marble still parses and gives null
   * here.
   */
  data class Data(
    val marble: Marble?
  ) : Query.Data

  /**
   * marble is always present when a Marble is returned, but each entry in colors may be null, so
   * callers must check each color.
   */
  data class Marble(
    val marble: String,
    val colors: List<String?>
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String = "d01317d7971839f4c651dfb4698d50112fba5577a43e5c2c407c4deb15850386"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query MarbleQuery($seed: String!, $format: MarbleFormatEnum!) {
     *   marble(input: { seed: $seed, format: $format }) {
     *     marble
     *     colors
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query MarbleQuery(${'$'}seed: String!, ${'$'}format: MarbleFormatEnum!) { marble(input: { seed: ${'$'}seed format: ${'$'}format } ) { marble colors } }"

    /**
     * Must match the name after "query" in the document.
     */
    const val OPERATION_NAME: String = "MarbleQuery"
  }
}
