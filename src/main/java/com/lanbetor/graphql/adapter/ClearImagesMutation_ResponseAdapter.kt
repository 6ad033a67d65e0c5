/*
 * Maps the ClearImagesMutation response between JSON and its Kotlin model in two levels. Data
 * reads the top-level `clearImages` object through the ClearImages adapter, which pulls out one
 * required boolean, `success`. Parsing at each level loops over keys until selectName yields no
 * listed index. toJson writes the same two-level shape back out.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClearImagesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClearImagesMutation_ResponseAdapter {

  /**
   * @see [ClearImagesMutation.Data]
   */
  object Data : Adapter<ClearImagesMutation.Data> {
    /**
     * Each index in this list must match its branch in the `when` in fromJson.
     */
    val RESPONSE_NAMES = listOf(
      "clearImages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearImagesMutation.Data {
      var _clearImages: ClearImagesMutation.ClearImages? = null
      loop@ while (true) {
        // Any result other than 0 leaves the loop. If `clearImages` appears twice, the later value
        // wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _clearImages = ClearImages.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing `clearImages` key leaves the variable null, and `!!` then throws, so parsing
      // fails rather than returning partial data.
      return ClearImagesMutation.Data(
        clearImages = _clearImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearImagesMutation.Data) {
      writer.name("clearImages")
      // obj makes the ClearImages adapter emit the surrounding braces of the nested object.
      ClearImages.obj(false).toJson(writer, customScalarAdapters, value.clearImages)
    }
  }

  /**
   * @see [ClearImagesMutation.ClearImages]
   */
  object ClearImages : Adapter<ClearImagesMutation.ClearImages> {
    val RESPONSE_NAMES = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearImagesMutation.ClearImages {
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Like the outer level, an absent `success` makes `!!` throw; no default is applied.
      return ClearImagesMutation.ClearImages(
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearImagesMutation.ClearImages) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
