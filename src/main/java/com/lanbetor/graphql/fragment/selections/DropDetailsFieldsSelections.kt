/*
 * Describes, as a tree of Apollo compiled selections, which fields the DropDetailsFields fragment
 * reads from a drop and from each of its levels, with each field's GraphQL type and nullability.
 * The public __root list is the entry point. Its last entry, levels, nests the private __levels
 * list as its own sub-selection, so the whole shape is reached from __root alone. Every other
 * field is a leaf that passes three empty lists after its name and type. Types wrapped in
 * notNull() are declared non-null, and the rest may arrive as null.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.lanbetor.graphql.type.DropLevel
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString

/**
 * Holds no state beyond two read-only lists, built once when the object is first accessed. Kotlin
 * initializes an object's properties from top to bottom, so __levels has to stay above __root. If
 * the order were swapped, __root would capture a null __levels while it was being built.
 */
object DropDetailsFieldsSelections {
    /**
     * Sub-selection for one DropLevel element. It is private because it is reached only through
     * the levels field of __root. Every entry is a leaf: Int for estimatedLengthInSeconds and
     * claimedCounter, and String for all the rest. The amounts reward and rewardInUSD are
     * therefore text, not numbers. The fields id, url, title, reward, rewardInUSD,
     * estimatedLengthInSeconds, cover and claimedCounter are declared non-null. The fields
     * extNullifier, completedAt, claimedAt, activeBackground, activeIcon, inactiveIcon and
     * titleTranslationKey may be null.
     */
    private val __levels: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField(
            name = "id",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "extNullifier",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "url",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "title",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "reward",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "rewardInUSD",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "estimatedLengthInSeconds",
            type = GraphQLInt.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "cover",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "completedAt",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "claimedAt",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "claimedCounter",
            type = GraphQLInt.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "activeBackground",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "activeIcon",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "inactiveIcon",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "titleTranslationKey",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Top-level selection of the drop itself. Every field is a leaf except levels, which is the
     * only entry whose last list is non-empty. Its type is built from the inside out:
     * DropLevel.type.notNull() gives DropLevel!, list() wraps that as [DropLevel!], and the final
     * notNull() gives [DropLevel!]!. The list is therefore declared non-null with non-null
     * elements, though it may still be empty. The colors follow one pattern: primaryColor and
     * secondaryColor are non-null, while primaryColor2 and secondaryColor2 are optional. All
     * totals are Strings, and levelCooldownInSeconds and claimedCounter are the only Ints.
     */
    val __root: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField(
            name = "id",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "budget",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "completedAt",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "description",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "enrolledAt",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "icon",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "levelCooldownInSeconds",
            type = GraphQLInt.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "title",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "url",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalReward",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalAvailableForClaim",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalRewardInUSD",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalAvailableForClaimInUSD",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "primaryColor",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "primaryColor2",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "secondaryColor",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "secondaryColor2",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "symbol",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "cover",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "coverIcon",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "mappedSymbol",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "tokenName",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "tokenIcon",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "tokenIconHexa",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "claimedCounter",
            type = GraphQLInt.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "titleTranslationKey",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "descriptionTranslationKey",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "levels",
            type = DropLevel.type.notNull().list().notNull(),
            emptyList(),
            emptyList(),
            __levels
        )
    )
}
