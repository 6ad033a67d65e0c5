/*
 * Describes a GraphQL query with no variables that fetches the full list of drops, each one read
 * through the DropDetailsFields fragment. The response adapter turns the reply into Data,
 * rootField supplies the selection tree, and id, name and document return the companion constants.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.adapter.DropsQuery_ResponseAdapter
import com.lanbetor.graphql.fragment.DropDetailsFields
import com.lanbetor.graphql.selections.DropsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class DropsQuery : Query<DropsQuery.Data> {

    companion object {
        val OPERATION_DOCUMENT: String
            get() =
                "query DropsQuery { drops { __typename ...DropDetailsFields } }  fragment DropDetailsFields on DropsOutput { id budget completedAt description enrolledAt icon levelCooldownInSeconds title url totalReward totalAvailableForClaim totalRewardInUSD totalAvailableForClaimInUSD primaryColor primaryColor2 secondaryColor secondaryColor2 symbol cover coverIcon mappedSymbol tokenName tokenIcon tokenIconHexa claimedCounter titleTranslationKey descriptionTranslationKey levels { id extNullifier url title reward rewardInUSD estimatedLengthInSeconds cover completedAt claimedAt claimedCounter activeBackground activeIcon inactiveIcon titleTranslationKey } }"

        const val OPERATION_ID: String =
            "6e15da10b2d05f746e22c553be0e09bbd9e02a7b8b6e20ff2f783a8ee0527614"

        const val OPERATION_NAME: String = "DropsQuery"
    }

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * With no variables the query carries no state, so any two instances are equal and hash alike
     * by their class alone.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The fragment's fields stay grouped in one DropDetailsFields value rather than being copied
     * onto Drop.
     */
    data class Drop(val __typename: String, val dropDetailsFields: DropDetailsFields)

    data class Data(val drops: List<Drop>) : Query.Data

    // Builds the root "data" field of type Query_root with this query's selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = DropsQuerySelections.__root
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    /**
     * Nothing is written because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> =
        DropsQuery_ResponseAdapter.Data.obj(false)
}
