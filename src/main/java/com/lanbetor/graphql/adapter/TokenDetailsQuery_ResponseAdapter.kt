package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TokenDetailsQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.DropDetailsFieldsImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter

import k7.b_2
import k7.d_2
import k7.o_2

import o7.f_2
import o7.g_2

/**
 * Adapters between the TokenDetailsQuery response JSON and its data classes, one object per nested
 * type; each reads and writes one JSON object.
 */
public object TokenDetailsQuery_ResponseAdapter {
  public object Data : b_2<TokenDetailsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "drops",
      "balance",
      "stats",
    )

    /**
     * Fields may arrive in any order, and the loop keeps whichever index comes back. Branch
     * numbers are positions in RESPONSE_NAMES (0 = drops, 1 = balance, 2 = stats), so the list and
     * the branches must be reordered together.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery.Data {
      var drops: List<TokenDetailsQuery.Drop>? = null
      var balance: TokenDetailsQuery.Balance? = null
      var stats: TokenDetailsQuery.Stats? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> drops = d_2.a(d_2.c(Drop, true))
              .fromJson(reader, customScalarAdapters)
          1 -> balance = d_2.b(d_2.c(Balance, false))
              .fromJson(reader, customScalarAdapters)
          2 -> stats = d_2.b(d_2.c(Stats, true))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // drops is asserted non-null, so a response without it throws NullPointerException. balance
      // and stats stay null when their keys are absent.
      return TokenDetailsQuery.Data(
        drops = drops!!,
        balance = balance,
        stats = stats
      )
    }

    /**
     * Keys are always written in the same order, and balance and stats are written even when null.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TokenDetailsQuery.Data,
    ) {
      writer.Y("drops")
      d_2.a(d_2.c(Drop, true))
          .toJson(writer, customScalarAdapters, value.drops)
      writer.Y("balance")
      d_2.b(d_2.c(Balance, false))
          .toJson(writer, customScalarAdapters, value.balance)
      writer.Y("stats")
      d_2.b(d_2.c(Stats, true))
          .toJson(writer, customScalarAdapters, value.stats)
    }
  }

  public object Drop : b_2<TokenDetailsQuery.Drop> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery.Drop {
      var __typename: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // V is called after the __typename loop and before the fragment read on the same reader;
      // keep these steps in this order.
      reader.V()
      val dropDetailsFields = DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.Drop(
        __typename = __typename!!,
        dropDetailsFields = dropDetailsFields
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TokenDetailsQuery.Drop,
    ) {
      writer.Y("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, with no key of their
      // own, so the output stays one flat object.
      DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.toJson(writer, customScalarAdapters, value.dropDetailsFields)
    }
  }

  public object Balance : b_2<TokenDetailsQuery.Balance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "tokenBalances",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery.Balance {
      var tokenBalances: List<TokenDetailsQuery.TokenBalance?>? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          // Three wrappers match the declared type List<TokenBalance?>?, so both the list and each
          // element may be null.
          0 -> tokenBalances = d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true))))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TokenDetailsQuery.Balance(
        tokenBalances = tokenBalances
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TokenDetailsQuery.Balance,
    ) {
      writer.Y("tokenBalances")
      d_2.b(d_2.a(d_2.b(d_2.c(TokenBalance, true))))
          .toJson(writer, customScalarAdapters, value.tokenBalances)
    }
  }

  public object TokenBalance : b_2<TokenDetailsQuery.TokenBalance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery.TokenBalance {
      var __typename: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.V()
      val balanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.TokenBalance(
        __typename = __typename!!,
        balanceFields = balanceFields
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TokenDetailsQuery.TokenBalance,
    ) {
      writer.Y("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }
  }

  public object Stats : b_2<TokenDetailsQuery.Stats> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery.Stats {
      var __typename: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> __typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.V()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.Stats(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TokenDetailsQuery.Stats,
    ) {
      writer.Y("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, value.tokenStatsFields)
    }
  }
}
