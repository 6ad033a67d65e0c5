/*
 * Describes a mutation that calls clearImages with no arguments and reads only its success field.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.ClearImagesOutput
import com.lanbetor.graphql.type.GraphQLBoolean

public object ClearImagesMutationSelections {
  private val __clearImages = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
      .build()
  )

  /**
   * The clearImages object itself is declared non-null, but the success flag inside it may be
   * null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clearImages",
      type = ClearImagesOutput.type.notNull()
    )
      .selections(__clearImages)
      .build()
  )
}
