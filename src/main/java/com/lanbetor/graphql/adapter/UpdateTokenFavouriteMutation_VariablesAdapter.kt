package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UpdateTokenFavouriteMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object UpdateTokenFavouriteMutation_VariablesAdapter :
    b_2<UpdateTokenFavouriteMutation> {
  /**
   * Variables are only written. Reading them always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      UpdateTokenFavouriteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    value: UpdateTokenFavouriteMutation
  ) {
    // Writes token and then isFavourite, each name directly before its value.
    writer.Y("token")
    d_2.a.toJson(writer, customScalarAdapters, value.token)
    writer.Y("isFavourite")
    d_2.d.toJson(writer, customScalarAdapters, value.isFavourite)
  }
}
