package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Adapters between JSON and the DropDetailsFields fragment and its nested Level items; each object
 * reads and writes one JSON object's fields.
 */
object DropDetailsFieldsImpl_ResponseAdapter {

  /**
   * Reads and writes the fields of one drop. The caller must open and close the enclosing JSON
   * object, because neither method calls beginObject or endObject.
   */
  object DropDetailsFields : Adapter<com.lanbetor.graphql.fragment.DropDetailsFields> {
    /**
     * The position of each name is the branch number in fromJson's when. Reordering, inserting or
     * removing a name without renumbering those branches sends values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "budget", "completedAt", "description", "enrolledAt", "icon",
        "levelCooldownInSeconds", "title", "url", "totalReward", "totalAvailableForClaim", "totalRewardInUSD",
        "totalAvailableForClaimInUSD", "primaryColor", "primaryColor2", "secondaryColor", "secondaryColor2", "symbol",
        "cover", "coverIcon", "mappedSymbol", "tokenName", "tokenIcon", "tokenIconHexa", "claimedCounter",
        "titleTranslationKey", "descriptionTranslationKey", "levels")

    /**
     * Fields may arrive in any order. If a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.DropDetailsFields {
      // Every variable starts null so the constructor call can tell a missing key from a present
      // one.
      var id: String? = null
      var budget: String? = null
      var completedAt: String? = null
      var description: String? = null
      var enrolledAt: String? = null
      var icon: String? = null
      var levelCooldownInSeconds: Int? = null
      var title: String? = null
      var url: String? = null
      var totalReward: String? = null
      var totalAvailableForClaim: String? = null
      var totalRewardInUSD: String? = null
      var totalAvailableForClaimInUSD: String? = null
      var primaryColor: String? = null
      var primaryColor2: String? = null
      var secondaryColor: String? = null
      var secondaryColor2: String? = null
      var symbol: String? = null
      var cover: String? = null
      var coverIcon: String? = null
      var mappedSymbol: String? = null
      var tokenName: String? = null
      var tokenIcon: String? = null
      var tokenIconHexa: String? = null
      var claimedCounter: Int? = null
      var titleTranslationKey: String? = null
      var descriptionTranslationKey: String? = null
      var levels: List<com.lanbetor.graphql.fragment.DropDetailsFields.Level>? = null
      // Loops until selectName yields a value outside 0..27, which ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> budget = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> completedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> enrolledAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> levelCooldownInSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> totalReward = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> totalAvailableForClaim = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> totalRewardInUSD = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> totalAvailableForClaimInUSD = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> primaryColor = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> primaryColor2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> secondaryColor = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> secondaryColor2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
          18 -> cover = StringAdapter.fromJson(reader, customScalarAdapters)
          19 -> coverIcon = StringAdapter.fromJson(reader, customScalarAdapters)
          20 -> mappedSymbol = StringAdapter.fromJson(reader, customScalarAdapters)
          21 -> tokenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> tokenIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> tokenIconHexa = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> claimedCounter = IntAdapter.fromJson(reader, customScalarAdapters)
          25 -> titleTranslationKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> descriptionTranslationKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required, but it may be empty. Each element is decoded by the Level
          // adapter below.
          27 -> levels = Level.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required field that was absent ends in a NullPointerException from !!. Fields read
      // with NullableStringAdapter pass through as null. For example, a payload missing "budget"
      // fails here, even if every other field is present.
      return com.lanbetor.graphql.fragment.DropDetailsFields(
        id = id!!,
        budget = budget!!,
        completedAt = completedAt,
        description = description!!,
        enrolledAt = enrolledAt,
        icon = icon!!,
        levelCooldownInSeconds = levelCooldownInSeconds!!,
        title = title!!,
        url = url!!,
        totalReward = totalReward!!,
        totalAvailableForClaim = totalAvailableForClaim!!,
        totalRewardInUSD = totalRewardInUSD!!,
        totalAvailableForClaimInUSD = totalAvailableForClaimInUSD!!,
        primaryColor = primaryColor!!,
        primaryColor2 = primaryColor2,
        secondaryColor = secondaryColor!!,
        secondaryColor2 = secondaryColor2,
        symbol = symbol!!,
        cover = cover!!,
        coverIcon = coverIcon!!,
        mappedSymbol = mappedSymbol!!,
        tokenName = tokenName,
        tokenIcon = tokenIcon,
        tokenIconHexa = tokenIconHexa,
        claimedCounter = claimedCounter!!,
        titleTranslationKey = titleTranslationKey,
        descriptionTranslationKey = descriptionTranslationKey,
        levels = levels!!
      )
    }

    /**
     * Writes every field, including nulls for the optional ones, in the same order as
     * RESPONSE_NAMES. Amounts, colors and dates are written back as the strings they were read as,
     * with no numeric or date conversion.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lanbetor.graphql.fragment.DropDetailsFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("budget")
      StringAdapter.toJson(writer, customScalarAdapters, value.budget)
      writer.name("completedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("enrolledAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.enrolledAt)
      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("levelCooldownInSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.levelCooldownInSeconds)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("totalReward")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalReward)
      writer.name("totalAvailableForClaim")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalAvailableForClaim)
      writer.name("totalRewardInUSD")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalRewardInUSD)
      writer.name("totalAvailableForClaimInUSD")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalAvailableForClaimInUSD)
      writer.name("primaryColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.primaryColor)
      writer.name("primaryColor2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColor2)
      writer.name("secondaryColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor)
      writer.name("secondaryColor2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor2)
      writer.name("symbol")
      StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
      writer.name("cover")
      StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("coverIcon")
      StringAdapter.toJson(writer, customScalarAdapters, value.coverIcon)
      writer.name("mappedSymbol")
      StringAdapter.toJson(writer, customScalarAdapters, value.mappedSymbol)
      writer.name("tokenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenName)
      writer.name("tokenIcon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenIcon)
      writer.name("tokenIconHexa")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenIconHexa)
      writer.name("claimedCounter")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimedCounter)
      writer.name("titleTranslationKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleTranslationKey)
      writer.name("descriptionTranslationKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionTranslationKey)
      writer.name("levels")
      // Wraps each Level in its own JSON object and writes the levels as an array in list order.
      Level.obj().list().toJson(writer, customScalarAdapters, value.levels)
    }
  }

  /**
   * Adapter for a single entry of DropDetailsFields.levels. It follows the same index-to-field
   * contract as the outer adapter.
   */
  object Level : Adapter<com.lanbetor.graphql.fragment.DropDetailsFields.Level> {
    /**
     * As above, each index here must match a branch in fromJson. For example, "claimedCounter" at
     * index 10 feeds branch 10.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "extNullifier", "url", "title", "reward", "rewardInUSD",
        "estimatedLengthInSeconds", "cover", "completedAt", "claimedAt", "claimedCounter", "activeBackground",
        "activeIcon", "inactiveIcon", "titleTranslationKey")

    /**
     * Called once per array element, inside an object already opened by the list/obj wrapper used
     * in DropDetailsFields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.DropDetailsFields.Level {
      var id: String? = null
      var extNullifier: String? = null
      var url: String? = null
      var title: String? = null
      var reward: String? = null
      var rewardInUSD: String? = null
      var estimatedLengthInSeconds: Int? = null
      var cover: String? = null
      var completedAt: String? = null
      var claimedAt: String? = null
      var claimedCounter: Int? = null
      var activeBackground: String? = null
      var activeIcon: String? = null
      var inactiveIcon: String? = null
      var titleTranslationKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> extNullifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> reward = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> rewardInUSD = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> estimatedLengthInSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> cover = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> completedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> claimedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> claimedCounter = IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> activeBackground = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> activeIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> inactiveIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> titleTranslationKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing id, url, title, reward, rewardInUSD, estimatedLengthInSeconds, cover or
      // claimedCounter throws here. Missing optional fields such as claimedAt stay null.
      return com.lanbetor.graphql.fragment.DropDetailsFields.Level(
        id = id!!,
        extNullifier = extNullifier,
        url = url!!,
        title = title!!,
        reward = reward!!,
        rewardInUSD = rewardInUSD!!,
        estimatedLengthInSeconds = estimatedLengthInSeconds!!,
        cover = cover!!,
        completedAt = completedAt,
        claimedAt = claimedAt,
        claimedCounter = claimedCounter!!,
        activeBackground = activeBackground,
        activeIcon = activeIcon,
        inactiveIcon = inactiveIcon,
        titleTranslationKey = titleTranslationKey
      )
    }

    /**
     * Output key order matches RESPONSE_NAMES, so reading back what this writes yields the same
     * field values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lanbetor.graphql.fragment.DropDetailsFields.Level) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("extNullifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.extNullifier)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("reward")
      StringAdapter.toJson(writer, customScalarAdapters, value.reward)
      writer.name("rewardInUSD")
      StringAdapter.toJson(writer, customScalarAdapters, value.rewardInUSD)
      writer.name("estimatedLengthInSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.estimatedLengthInSeconds)
      writer.name("cover")
      StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("completedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("claimedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimedAt)
      writer.name("claimedCounter")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimedCounter)
      writer.name("activeBackground")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeBackground)
      writer.name("activeIcon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeIcon)
      writer.name("inactiveIcon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inactiveIcon)
      writer.name("titleTranslationKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleTranslationKey)
    }
  }
}
