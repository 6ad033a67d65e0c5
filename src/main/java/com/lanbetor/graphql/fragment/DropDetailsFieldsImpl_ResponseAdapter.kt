/*
 * Converts between the GraphQL JSON response and the DropDetailsFields fragment model, including
 * its nested Level items, in both directions. Reading walks the current JSON object's names and
 * matches each one against a fixed name list by index. It decodes the value with the matching
 * scalar adapter into a local, then builds the model once the reader yields no further listed
 * name. Writing emits every field by name in that same fixed order. The drop adapter passes each
 * element of its levels array to the Level adapter, and both share the caller's
 * CustomScalarAdapters and keep no state of their own.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import k7.Adapters

/**
 * Groups the two adapters as singletons; neither holds mutable state, so every call works only
 * through the reader or writer it is given.
 */
object DropDetailsFieldsImpl_ResponseAdapter {

  /**
   * Adapter for the drop object itself. Fields read through the nullable string adapter map to
   * nullable model properties, and every other field is required.
   */
  object DropDetailsFields : Adapter<com.lanbetor.graphql.fragment.DropDetailsFields> {
    /**
     * The position of each name is the branch number used in fromJson. For example,
     * "levelCooldownInSeconds" sits at index 6, so branch 6 reads it as an Int, and "levels" at
     * index 27 selects branch 27. Inserting, removing or reordering a name without renumbering the
     * when branches sends values into the wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "budget", "completedAt", "description", "enrolledAt", "icon",
        "levelCooldownInSeconds", "title", "url", "totalReward", "totalAvailableForClaim", "totalRewardInUSD",
        "totalAvailableForClaimInUSD", "primaryColor", "primaryColor2", "secondaryColor", "secondaryColor2", "symbol",
        "cover", "coverIcon", "mappedSymbol", "tokenName", "tokenIcon", "tokenIconHexa", "claimedCounter",
        "titleTranslationKey", "descriptionTranslationKey", "levels")

    /**
     * Every field starts as null in a local var, so the JSON keys may arrive in any order. The
     * loop fills the locals, and the constructor call at the end decides which ones had to be
     * present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.DropDetailsFields {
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
      // Holds the decoded levels array. It stays null if the "levels" key never appears, and the
      // final levels!! then throws.
      var levels: List<com.lanbetor.graphql.fragment.DropDetailsFields.Level>? = null
      // Each pass consumes one matched name and its value. A key that appears twice overwrites the
      // earlier value, because every branch is a plain assignment.
      while (true) {
        // selectName gives the name's index in RESPONSE_NAMES. Any result outside 0..27 falls to
        // the else branch and ends the loop, so the model is built from whatever was read up to
        // that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> budget = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // completedAt and enrolledAt go through the nullable adapter and are passed to the model
          // without an assertion, so a drop that is not yet completed or enrolled can still be
          // decoded.
          2 -> completedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> enrolledAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> icon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> levelCooldownInSeconds = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Reward amounts, including the USD ones, are read and written as strings rather than
          // numbers, so any arithmetic on them needs a conversion elsewhere.
          9 -> totalReward = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> totalAvailableForClaim = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> totalRewardInUSD = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> totalAvailableForClaimInUSD = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> primaryColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> primaryColor2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> secondaryColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> secondaryColor2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> symbol = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          18 -> cover = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          19 -> coverIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          20 -> mappedSymbol = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          21 -> tokenName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> tokenIcon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> tokenIconHexa = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> claimedCounter = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          25 -> titleTranslationKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> descriptionTranslationKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Decodes a JSON array and runs each element through the Level adapter, passing false as
          // the second argument to obj. toJson builds the identical adapter for the write side.
          27 -> levels = Adapters.list(Adapters.obj(Level, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nineteen of the 28 fields are asserted with !!. If a required key never appeared, this
      // call throws NullPointerException instead of returning a partial model. The nine fields
      // read with the nullable adapter are passed through as they are and may be null.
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
     * Writes the fields as name/value pairs in the same order as RESPONSE_NAMES. Nullable
     * properties go through the nullable string adapter, so a null value is handed to it rather
     * than skipped. This method writes only the pairs and does not open or close the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lanbetor.graphql.fragment.DropDetailsFields) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("budget")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.budget)
      writer.name("completedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("description")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("enrolledAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.enrolledAt)
      writer.name("icon")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("levelCooldownInSeconds")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.levelCooldownInSeconds)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("totalReward")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.totalReward)
      writer.name("totalAvailableForClaim")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.totalAvailableForClaim)
      writer.name("totalRewardInUSD")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.totalRewardInUSD)
      writer.name("totalAvailableForClaimInUSD")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.totalAvailableForClaimInUSD)
      writer.name("primaryColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.primaryColor)
      writer.name("primaryColor2")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColor2)
      writer.name("secondaryColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor)
      writer.name("secondaryColor2")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryColor2)
      writer.name("symbol")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
      writer.name("cover")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("coverIcon")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.coverIcon)
      writer.name("mappedSymbol")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.mappedSymbol)
      writer.name("tokenName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenName)
      writer.name("tokenIcon")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenIcon)
      writer.name("tokenIconHexa")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenIconHexa)
      writer.name("claimedCounter")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.claimedCounter)
      writer.name("titleTranslationKey")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleTranslationKey)
      writer.name("descriptionTranslationKey")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionTranslationKey)
      writer.name("levels")
      // Mirrors the read side with the same list-of-Level adapter. Changing the adapter here
      // without changing it in fromJson would stop a written drop from reading back the same way.
      Adapters.list(Adapters.obj(Level, false)).toJson(writer, customScalarAdapters, value.levels)
    }
  }

  /**
   * Adapter for one entry of the levels array. It follows the same pattern as the drop adapter but
   * uses its own name list and branch numbering.
   */
  object Level : Adapter<com.lanbetor.graphql.fragment.DropDetailsFields.Level> {
    /**
     * These indices are independent of the drop adapter's list. For instance, "claimedCounter" is
     * index 10 here but 24 there, and "completedAt" is 8 here but 2 there, so each when statement
     * must stay in step with its own list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "extNullifier", "url", "title", "reward", "rewardInUSD",
        "estimatedLengthInSeconds", "cover", "completedAt", "claimedAt", "claimedCounter", "activeBackground",
        "activeIcon", "inactiveIcon", "titleTranslationKey")

    /**
     * Called once per array element by the list adapter built in the drop adapter. Its locals
     * start null and are filled as names are matched, in whatever order the element's keys arrive.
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
        // Same loop contract as the drop adapter: a listed name yields its index from 0 to 14, and
        // any other result breaks out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> extNullifier = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> reward = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> rewardInUSD = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> estimatedLengthInSeconds = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> cover = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> completedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> claimedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> claimedCounter = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> activeBackground = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> activeIcon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> inactiveIcon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> titleTranslationKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Eight fields are asserted with !!: id, url, title, reward, rewardInUSD,
      // estimatedLengthInSeconds, cover and claimedCounter. A level missing any of them throws
      // NullPointerException from this call. The other seven may be absent or null.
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
     * Writes all fifteen level fields in list order. A level has no nested objects, so every value
     * goes through a scalar adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lanbetor.graphql.fragment.DropDetailsFields.Level) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("extNullifier")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.extNullifier)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("reward")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.reward)
      writer.name("rewardInUSD")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.rewardInUSD)
      writer.name("estimatedLengthInSeconds")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.estimatedLengthInSeconds)
      writer.name("cover")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("completedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("claimedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimedAt)
      writer.name("claimedCounter")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.claimedCounter)
      writer.name("activeBackground")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeBackground)
      writer.name("activeIcon")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.activeIcon)
      writer.name("inactiveIcon")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.inactiveIcon)
      // titleTranslationKey is written last, matching its final position (index 14) in the Level
      // name list.
      writer.name("titleTranslationKey")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleTranslationKey)
    }
  }
}
