/*
 * Writes the variables of GrantAndPointTransactionsForQuery as a single string field, grantId.
 * fromJson always throws IllegalStateException, so this adapter can only write variables, not read
 * them.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.GrantAndPointTransactionsForQuery

object GrantAndPointTransactionsForQuery_VariablesAdapter : Adapter<GrantAndPointTransactionsForQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantAndPointTransactionsForQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GrantAndPointTransactionsForQuery) {
      // Only the field name and value are written here. Any enclosing object braces must come from
      // the caller.
      writer.name("grantId")
      StringAdapter.toJson(writer, customScalarAdapters, value.grantId)
    }
}
