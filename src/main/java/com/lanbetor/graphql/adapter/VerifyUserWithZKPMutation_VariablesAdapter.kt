/*
 * Writes the three string variables of VerifyUserWithZKPMutation (nullifierHash, proof and root),
 * each as a name followed by its value. Parsing them back is unsupported and throws
 * IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.VerifyUserWithZKPMutation

/**
 * @see [com.lanbetor.graphql.VerifyUserWithZKPMutation]
 */
object VerifyUserWithZKPMutation_VariablesAdapter : Adapter<VerifyUserWithZKPMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyUserWithZKPMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      VerifyUserWithZKPMutation) {
    // Each field is required and always written through StringAdapter, in the fixed order
    // nullifierHash, proof, root.
    writer.name("nullifierHash")
    StringAdapter.toJson(writer, customScalarAdapters, value.nullifierHash)
    writer.name("proof")
    StringAdapter.toJson(writer, customScalarAdapters, value.proof)
    writer.name("root")
    StringAdapter.toJson(writer, customScalarAdapters, value.root)
  }
}
