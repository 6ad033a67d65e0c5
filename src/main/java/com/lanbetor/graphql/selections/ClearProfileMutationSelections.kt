/*
 * Describes the response shape of the clearProfile mutation as Apollo compiled selections: a
 * nullable clearProfile object holding a non-null success flag and nullable executedAt and
 * requestId fields. __root uses the private child list as its selections, so that list has to be
 * declared first.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull


import com.lanbetor.graphql.type.ClearProfileOutput
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLID
import com.lanbetor.graphql.type.GraphQLString



/** Compiled selections of the clearProfile mutation. */
object ClearProfileMutationSelections {
  /**
   * Kotlin initialises object properties top to bottom, so if this list were declared after __root
   * it would still be null when __root reads it.
   */
  private val __clearProfile: List<CompiledSelection> = run {
    val name = "success"
    val type = GraphQLBoolean.type.notNull()
    val __success = CompiledField.Builder(name, type).build()

    val name0 = "executedAt"
    val type0 = GraphQLString.type
    val __executedAt = CompiledField.Builder(name0, type0).build()

    val name1 = "requestId"
    val type1 = GraphQLID.type
    val __requestId = CompiledField(name1, type1, emptyList(), emptyList(), emptyList())

    listOf<CompiledSelection>(
            __success, __executedAt, __requestId
    )
  }

  val __root: List<CompiledSelection> = run {
    val name = "clearProfile"
    val type = ClearProfileOutput.type
    listOf(CompiledField(
        name,
        type,
        emptyList(),
        emptyList(),
        __clearProfile
    ))
  }
}
