/*
 * Describes a query that reads the whole appMeta list, passing no arguments, and selects each
 * entry's id, key and value.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.AppMeta
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.appMetaEnum_enum

public object AppMetadataQuerySelections {
  /**
   * Only id is non-null; key, an appMetaEnum_enum value, and value may both come back null, so
   * readers must handle an entry with a missing key or missing text.
   */
  private val __appMeta = listOf(
    CompiledField.Builder(
      name = "id",
      type = Uuid.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "key",
      type = appMetaEnum_enum.type
    )
      .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appMeta",
      type = AppMeta.type.notNull().list().notNull()
    )
      .selections(__appMeta)
      .build()
  )
}
