package com.lanbetor.graphql.fragment.selections

import androidx.activity.e_2
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.Token
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import k7.i_2
import k7.j_2
import k7.k_2

/**
 * Field selections for a transaction body, in listed order. Scalar fields leave the last three
 * lists empty; tokenExpanded and toTokenExpanded fill them with a sub-selection.
 */
object TransactionBodySelections {
  /**
   * Must stay above __root. Object properties initialise in textual order, so if this moved below,
   * __root would read it while still unset. It starts with __typename, then the shared token
   * fields.
   */
  private val __tokenExpanded: List<CompiledSelection> = listOf(
    i_2(
      "__typename",
      d1_2.c(GraphQLString.Companion, "__typename", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    e_2.d(
      TransactionTokenInfoSelections.__root,
      "selections",
      "token",
      listOf("token"),
      emptyList(),
      TransactionTokenInfoSelections.__root
    )
  )

  /**
   * Has the same fields as __tokenExpanded but is built with j_2 instead of e_2.d. It also has to
   * be initialised before __root.
   */
  private val __toTokenExpanded: List<CompiledSelection> = listOf(
    i_2(
      "__typename",
      d1_2.c(GraphQLString.Companion, "__typename", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "token",
      listOf("token"),
      emptyList(),
      TransactionTokenInfoSelections.__root
    )
  )

  /**
   * subtype, fromUserId and toUserId pass their type directly, without the wrapper calls the other
   * fields use. Each token field passes its sub-list as its selections.
   */
  val __root: List<CompiledSelection> = listOf(
    i_2(
      "id",
      k_2.b(Uuid.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "amount",
      d1_2.c(GraphQLString.Companion, "amount", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "toTokenAmount",
      e1_2.e(GraphQLString.Companion, "toTokenAmount", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "amountUsd",
      e1_2.e(GraphQLString.Companion, "amountUsd", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "createdAt",
      k_2.b(Timestamptz.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "fee",
      e1_2.e(GraphQLString.Companion, "fee", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "fromWalletAddress",
      e1_2.e(GraphQLString.Companion, "fromWalletAddress", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "toWalletAddress",
      e1_2.e(GraphQLString.Companion, "toWalletAddress", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "status",
      k_2.b(transactionStatusEnum_enum.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "transactionHash",
      e1_2.e(GraphQLString.Companion, "transactionHash", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "type",
      k_2.b(transactionTypeEnum_enum.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "subtype",
      transactionTypeEnum_enum.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "fromUserId",
      Uuid.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "toUserId",
      Uuid.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "network",
      e1_2.e(GraphQLString.Companion, "network", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "tokenExpanded",
      Token.type,
      emptyList(),
      emptyList(),
      __tokenExpanded
    ),
    i_2(
      "toTokenExpanded",
      Token.type,
      emptyList(),
      emptyList(),
      __toTokenExpanded
    )
  )
}
