/*
 * Describes the query for the id of the genesis grant active on a given date. Only the date is a
 * variable; the ordering and filters are fixed.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.Grant
import com.lanbetor.graphql.type.GraphQLString

public object GenesisGrantIdQuerySelections {
  private val __grant: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "grantId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both date bounds are strict, so a grant whose dateStart or dateEnd equals date is excluded.
   * The list is non-null but may be empty. With several matches, dateStart descending puts the
   * latest start first.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "grant",
      type = Grant.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument("order_by", mapOf("dateStart" to "desc")),
        CompiledArgument("where", mapOf("_and" to listOf(
            mapOf("type" to mapOf("_eq" to "genesis")),
            mapOf("dateStart" to mapOf("_lt" to CompiledVariable("date"))),
            mapOf("dateEnd" to mapOf("_gt" to CompiledVariable("date")))
          )))
      )).selections(__grant).build()
  )
}
