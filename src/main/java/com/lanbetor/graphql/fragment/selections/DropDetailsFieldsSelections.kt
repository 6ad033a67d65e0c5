package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.DropLevel
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString

/**
 * Field list for the drop details fragment, with one CompiledField per selected field in selection
 * order. Each entry gives the response name and its GraphQL type. Wrapping a type in notNull()
 * marks a field the server must always return, so a null there is treated as an error instead of
 * being passed on as a Kotlin null. Keep names and nullability in step with the fragment and
 * schema, or parsing and this metadata disagree.
 */
object DropDetailsFieldsSelections {
    /**
     * Sub-selection for each element of the root "levels" list. It is private because it is only
     * reached through that field's last argument. Names such as id, url, title, cover,
     * completedAt, claimedCounter and titleTranslationKey repeat the root's names but belong to
     * the nested level object, so they never clash. Amounts (reward, rewardInUSD) are fetched as
     * strings, and nothing here turns them into numbers. Nullable fields such as extNullifier,
     * completedAt and claimedAt may be absent for a level, so callers must handle null.
     */
    private val __levels: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "extNullifier",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "reward",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "rewardInUSD",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "estimatedLengthInSeconds",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "cover",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "completedAt",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "claimedAt",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "claimedCounter",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "activeBackground",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "activeIcon",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "inactiveIcon",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "titleTranslationKey",
            type = GraphQLString.type,
        ).build()
    )

    /**
     * Top-level selection set of the fragment. Only "levels" has sub-fields. Every other entry is
     * a leaf scalar and passes an empty nested list. The levels type reads inside-out: each
     * DropLevel element is non-null and the list itself is non-null. So an empty list is valid,
     * but a null list or a null element is not. primaryColor and secondaryColor are required,
     * while their "2" variants, the token fields and both translation keys are optional.
     */
    val __root: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "budget",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "completedAt",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "enrolledAt",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "icon",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "levelCooldownInSeconds",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "totalReward",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "totalAvailableForClaim",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "totalRewardInUSD",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "totalAvailableForClaimInUSD",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "primaryColor",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "primaryColor2",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "secondaryColor",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "secondaryColor2",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "symbol",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "cover",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "coverIcon",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "mappedSymbol",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "tokenName",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "tokenIcon",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "tokenIconHexa",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "claimedCounter",
            type = GraphQLInt.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "titleTranslationKey",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "descriptionTranslationKey",
            type = GraphQLString.type,
        ).build(),
        CompiledField.Builder(
            name = "levels",
            type = DropLevel.type.notNull().list().notNull(),
        ).selections(__levels).build()
    )
}
