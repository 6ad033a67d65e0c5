package com.lanbetor.graphql.selections

import app.locale.f_2
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.WithdrawProvider
import com.lanbetor.graphql.type.withdrawProviderEnum_enum
import k7.i_2
import k7.k_2

object WithdrawProvidersQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  private val withdrawProvider: List<f_2> = listOf(
    i_2(
      "iconUrl",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "id",
      k_2.b(Uuid.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "instructionsUrl",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "isSupported",
      k_2.b(GraphQLBoolean.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "isFeatured",
      k_2.b(GraphQLBoolean.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "name",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "type",
      k_2.b(withdrawProviderEnum_enum.type),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * The provider list is requested with no arguments or filter. Its type is k_2.b around k_2.a
   * around k_2.b. This must stay below withdrawProvider so that list is assigned first.
   */
  private val root: List<f_2> = listOf(
    i_2(
      "withdrawProvider",
      k_2.b(k_2.a(k_2.b(WithdrawProvider.type))),
      emptyList(),
      emptyList(),
      withdrawProvider
    )
  )

  public val __root: List<f_2>
    get() = root
}
