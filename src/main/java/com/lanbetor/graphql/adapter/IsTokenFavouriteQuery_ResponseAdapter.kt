/*
 * Parses the IsTokenFavouriteQuery response, whose Data holds a list of UserToken entries that
 * each carry one isFavourite flag. Data.fromJson reads the list and hands each element to
 * UserToken, and toJson writes the same shape back. Both the list and each flag are required: if
 * either key is missing, the !! at construction throws a NullPointerException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.IsTokenFavouriteQuery

object IsTokenFavouriteQuery_ResponseAdapter {
  object Data : Adapter<IsTokenFavouriteQuery.Data> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTokenFavouriteQuery.Data {
      // Declared nullable only so the loop can fill it. A response that never sends userToken
      // reaches the !! below still null.
      var userToken: List<IsTokenFavouriteQuery.UserToken>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userToken =
              k7.Adapters.list(k7.Adapters.obj(UserToken, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // userToken!! turns a missing userToken key into a NullPointerException rather than a Data
      // with no list.
      return IsTokenFavouriteQuery.Data(
        userToken = userToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: IsTokenFavouriteQuery.Data) {
      writer.name("userToken")
      k7.Adapters.list(k7.Adapters.obj(UserToken, false)).toJson(writer, customScalarAdapters,
          value.userToken)
    }

    val RESPONSE_NAMES: List<String> = listOf("userToken")
  }

  object UserToken : Adapter<IsTokenFavouriteQuery.UserToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTokenFavouriteQuery.UserToken {
      // Starts null, so an entry whose isFavourite key is absent can be told apart from one that
      // sends false.
      var isFavourite: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFavourite =
              k7.Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isFavourite is non-null in the model, so an entry without the flag throws here and aborts
      // the whole parse instead of defaulting to false.
      return IsTokenFavouriteQuery.UserToken(
        isFavourite = isFavourite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: IsTokenFavouriteQuery.UserToken) {
      writer.name("isFavourite")
      k7.Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
    }

    val RESPONSE_NAMES: List<String> = listOf("isFavourite")
  }
}
