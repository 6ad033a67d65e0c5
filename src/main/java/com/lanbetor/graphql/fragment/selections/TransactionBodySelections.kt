/*
 * Describes, as Apollo compiled selections, the fields a transaction body fragment reads from a
 * GraphQL response: fifteen scalar or enum fields, then two nested Token objects, tokenExpanded
 * and toTokenExpanded. Each field pairs its response name with a schema type. notNull() marks the
 * fields the response must fill, such as id, amount, createdAt, status and type. Each nested
 * object passes its own selection list as the last argument. Both lists reuse
 * TransactionTokenInfoSelections.__root through a fragment, so changing token fields there changes
 * both.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.Token
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum

/**
 * Kotlin runs an object's property initializers once, top to bottom, when the object is first
 * used. __root reads both private lists, so moving them below it would leave null inside the
 * tokenExpanded and toTokenExpanded entries.
 */
object TransactionBodySelections {
  /**
   * Selection for the tokenExpanded object: a non-null __typename plus a fragment whose type
   * condition and possible types are both "token". That fragment brings in every field of
   * TransactionTokenInfoSelections.__root, so a token's name, decimals, symbol, icons and primary
   * all come from that one list.
   */
  private val __tokenExpanded: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "token",
      listOf("token"),
      emptyList(),
      TransactionTokenInfoSelections.__root
    )
  )

  /**
   * Has the same fields as __tokenExpanded. It also has to
   * be initialised before __root.
   */
  private val __toTokenExpanded: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "token",
      listOf("token"),
      emptyList(),
      TransactionTokenInfoSelections.__root
    )
  )

  /**
   * subtype, fromUserId and toUserId pass their type without notNull(), so they may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField(
      "id",
      Uuid.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "amount",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "toTokenAmount",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "amountUsd",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "createdAt",
      Timestamptz.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "fee",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "fromWalletAddress",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "toWalletAddress",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "status",
      transactionStatusEnum_enum.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "transactionHash",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "type",
      transactionTypeEnum_enum.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "subtype",
      transactionTypeEnum_enum.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "fromUserId",
      Uuid.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "toUserId",
      Uuid.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "network",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "tokenExpanded",
      Token.type,
      emptyList(),
      emptyList(),
      __tokenExpanded
    ),
    CompiledField(
      "toTokenExpanded",
      Token.type,
      emptyList(),
      emptyList(),
      __toTokenExpanded
    )
  )
}
