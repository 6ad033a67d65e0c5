/*
 * Converts the JSON response of the token favourite update, whose data holds a required
 * setIsFavourite object with a required boolean success. Data.fromJson hands that object to
 * SetIsFavourite through obj(false), which opens and closes it. Each level builds its object only
 * after selectName reports that no known key is left, and toJson writes the same two levels back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.UpdateTokenFavouriteMutation

object UpdateTokenFavouriteMutation_ResponseAdapter {
  object SetIsFavourite : Adapter<UpdateTokenFavouriteMutation.SetIsFavourite> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateTokenFavouriteMutation.SetIsFavourite {
      var _success: Boolean? = null
      // A repeated success key overwrites the earlier value, and the reader skips unknown keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent success key leaves _success null, so the !! throws NullPointerException.
      return UpdateTokenFavouriteMutation.SetIsFavourite(
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateTokenFavouriteMutation.SetIsFavourite) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<UpdateTokenFavouriteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setIsFavourite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateTokenFavouriteMutation.Data {
      var _setIsFavourite: UpdateTokenFavouriteMutation.SetIsFavourite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike update_user in the other mutations, this object is not wrapped in IntAdapter, which
          // matches the !! below.
          0 -> _setIsFavourite =
              UpdateTokenFavouriteMutation_ResponseAdapter.SetIsFavourite.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // setIsFavourite is read without nullable(), and a missing key leaves it null, so the !!
      // throws NullPointerException.
      return UpdateTokenFavouriteMutation.Data(
        setIsFavourite = _setIsFavourite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateTokenFavouriteMutation.Data) {
      writer.name("setIsFavourite")
      // No null branch is needed here because setIsFavourite is non-null in Data.
      UpdateTokenFavouriteMutation_ResponseAdapter.SetIsFavourite.obj(false).toJson(writer, customScalarAdapters, value.setIsFavourite)
    }
  }
}
