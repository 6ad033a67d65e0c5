package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.Token
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum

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
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      "token",
      listOf("token"),
    ).selections(TransactionTokenInfoSelections.__root).build()
  )

  /**
   * Has the same fields as __tokenExpanded. It also has to
   * be initialised before __root.
   */
  private val __toTokenExpanded: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      "token",
      listOf("token"),
    ).selections(TransactionTokenInfoSelections.__root).build()
  )

  /**
   * subtype, fromUserId and toUserId pass their type without notNull(), so they may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "id",
      Uuid.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "amount",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "toTokenAmount",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "amountUsd",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "createdAt",
      Timestamptz.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "fee",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "fromWalletAddress",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "toWalletAddress",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "status",
      transactionStatusEnum_enum.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "transactionHash",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "type",
      transactionTypeEnum_enum.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "subtype",
      transactionTypeEnum_enum.type,
    ).build(),
    CompiledField.Builder(
      "fromUserId",
      Uuid.type,
    ).build(),
    CompiledField.Builder(
      "toUserId",
      Uuid.type,
    ).build(),
    CompiledField.Builder(
      "network",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "tokenExpanded",
      Token.type,
    ).selections(__tokenExpanded).build(),
    CompiledField.Builder(
      "toTokenExpanded",
      Token.type,
    ).selections(__toTokenExpanded).build()
  )
}
