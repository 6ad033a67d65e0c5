/*
 * Converts the JSON response of the token details query into TokenDetailsQuery model objects, and
 * back again. Data reads the top-level object and passes each field to Drop, Balance or Stats, and
 * Balance passes each list element to TokenBalance. Each of the four element adapters reads
 * __typename itself, rewinds the reader, and then hands the same JSON object to a fragment adapter
 * for the remaining fields. That rewind only works because the caller wraps these adapters with
 * obj(true), which buffers the object first. Writing follows the same path: each element adapter
 * writes __typename and then lets the fragment adapter add its fields.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TokenDetailsQuery
import com.lanbetor.graphql.fragment.BalanceFieldsImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.DropDetailsFieldsImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


public object TokenDetailsQuery_ResponseAdapter {
  /**
   * Maps the top-level "data" object; RESPONSE_NAMES is the order that gives selectName its
   * indices, so the when branches below must keep the same numbering.
   */
  public object Data : Adapter<TokenDetailsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "drops",
      "balance",
      "stats",
    )

    /**
     * Fields may arrive in any order; for {"balance":null,"drops":[]} selectName yields 1 and then
     * 0, and the else branch ends the loop, leaving drops empty, balance null and stats null
     * because it never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery.Data {
      var drops: List<TokenDetailsQuery.Drop>? = null
      var balance: TokenDetailsQuery.Balance? = null
      var stats: TokenDetailsQuery.Stats? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Drop is wrapped with obj(true) because Drop.fromJson rewinds the reader to read the
          // object a second time, and a rewind needs a buffered object.
          0 -> drops = Drop.obj(true).list()
              .fromJson(reader, customScalarAdapters)
          // Balance is not buffered because it never rewinds; its TokenBalance elements get their
          // own buffering further down.
          1 -> balance = Balance.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> stats = Stats.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // drops is required, so a response without a "drops" key fails here with a
      // NullPointerException, while balance and stats stay null when absent or explicitly null.
      return TokenDetailsQuery.Data(
        drops = drops!!,
        balance = balance,
        stats = stats
      )
    }

    /**
     * Keys are written in a fixed order, and the nullable wrappers write a JSON null for a missing
     * balance or stats.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenDetailsQuery.Data,
    ) {
      writer.name("drops")
      Drop.obj(true).list()
          .toJson(writer, customScalarAdapters, value.drops)
      writer.name("balance")
      Balance.obj().nullable()
          .toJson(writer, customScalarAdapters, value.balance)
      writer.name("stats")
      Stats.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.stats)
    }
  }

  public object Drop : Adapter<TokenDetailsQuery.Drop> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the object in two passes: the loop picks out __typename, and after the rewind the
     * drop-details fragment adapter parses the same object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery.Drop {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the buffering from obj(true) in Data, this rewind could not return to the object's
      // first field.
      reader.rewind()
      val dropDetailsFields = DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.Drop(
        __typename = __typename!!,
        dropDetailsFields = dropDetailsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenDetailsQuery.Drop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, with no key of their
      // own.
      DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.toJson(writer, customScalarAdapters, value.dropDetailsFields)
    }
  }

  public object Balance : Adapter<TokenDetailsQuery.Balance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "tokenBalances",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery.Balance {
      var tokenBalances: List<TokenDetailsQuery.TokenBalance?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable accepts "tokenBalances":null, and the inner one accepts null
          // elements, so [{...},null] reads as a two-item list whose second entry is null.
          0 -> tokenBalances = TokenBalance.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TokenDetailsQuery.Balance(
        tokenBalances = tokenBalances
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenDetailsQuery.Balance,
    ) {
      writer.name("tokenBalances")
      TokenBalance.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.tokenBalances)
    }
  }

  public object TokenBalance : Adapter<TokenDetailsQuery.TokenBalance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery.TokenBalance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Drop, the rewind lets the balance-fields fragment adapter reread the object whose
      // __typename was just taken.
      reader.rewind()
      val balanceFields = BalanceFieldsImpl_ResponseAdapter.BalanceFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.TokenBalance(
        __typename = __typename!!,
        balanceFields = balanceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenDetailsQuery.TokenBalance,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BalanceFieldsImpl_ResponseAdapter.BalanceFields.toJson(writer, customScalarAdapters, value.balanceFields)
    }
  }

  public object Stats : Adapter<TokenDetailsQuery.Stats> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenDetailsQuery.Stats {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Drop, the rewind lets the token-stats fragment adapter read the same object that
      // supplied __typename.
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(reader, customScalarAdapters)
      return TokenDetailsQuery.Stats(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenDetailsQuery.Stats,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, value.tokenStatsFields)
    }
  }
}
