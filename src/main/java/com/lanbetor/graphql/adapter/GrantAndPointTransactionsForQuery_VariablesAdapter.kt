package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.GrantAndPointTransactionsForQuery
import k7.Adapter
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

/**
 * Variables are only written out with the request, so reading them back is rejected.
 */
object GrantAndPointTransactionsForQuery_VariablesAdapter : Adapter<GrantAndPointTransactionsForQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantAndPointTransactionsForQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GrantAndPointTransactionsForQuery) {
      // This writes just the name/value pair; the caller opens and closes the enclosing object.
      writer.name("grantId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.grantId)
    }
}
