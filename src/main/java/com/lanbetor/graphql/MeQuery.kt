/*
 * Defines a GraphQL query with no variables that fetches the current user's "me" record through
 * the Apollo Kotlin Query interface. The runtime takes the operation's id, text and name from the
 * companion constants. It writes no variables and parses the JSON response into Data and Me using
 * the adapter from MeQuery_ResponseAdapter. rootField builds a compiled field tree from
 * MeQuerySelections, rooted at the Query_root type. Because there are no variables, every instance
 * is interchangeable.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.MeQuery_ResponseAdapter
import com.lanbetor.graphql.selections.MeQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.UserErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class MeQuery : Query<MeQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the operation declares no variables, so the writer receives nothing.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {}

    /**
     * Wraps the Data adapter as an object adapter; passing false means the response object is read
     * straight from the stream and not buffered first.
     */
    override fun adapter(): Adapter<Data> = MeQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = MeQuerySelections.__root
        // The root field is named "data" and has no conditions or arguments, matching the
        // top-level response key; the nested me fields come only from the selections.
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    // All instances of this query are equal, as it takes no variables.
    override fun equals(other: Any?): Boolean = other != null && other::class == MeQuery::class

    /**
     * The hash depends only on the class, which matches equals treating all instances as equal, so
     * hash-based collections keep at most one MeQuery.
     */
    override fun hashCode(): Int = MeQuery::class.hashCode()

    companion object {
        /**
         * The minimized GraphQL document of this query.
         * The un-minimized version is:
         *
         * query Me {
         *   me {
         *     success
         *     error
         *     errorCode
         *     id
         *     lanbetorTag
         *     phoneNumber
         *     displayName
         *     verifiedAt
         *     publicKeyId
         *     vestingMode
         *     publicKey
         *     isDiscoverableByPhoneNumber
         *     eoaAddress
         *     walletAddress
         *     idComm
         *     webAppMigrationStatus
         *     polygonWalletStatus
         *     walletStatus
         *     webAppMigrationBalanceUsd
         *     createdAt
         *     phoneIdComm
         *     isPushNotificationsEnabled
         *     isPriceAlertNotificationsEnabled
         *     isFullDataOptInEnabled
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "query Me { me { success error errorCode id lanbetorTag phoneNumber displayName verifiedAt publicKeyId vestingMode publicKey isDiscoverableByPhoneNumber eoaAddress walletAddress idComm webAppMigrationStatus polygonWalletStatus walletStatus webAppMigrationBalanceUsd createdAt phoneIdComm isPushNotificationsEnabled isPriceAlertNotificationsEnabled isFullDataOptInEnabled } }"

        // Matches the operation name "Me" in OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "Me"

        /**
         * The query id.
         */
        const val OPERATION_ID: String = "ad4354c6946a42ef3b26619600407c9d029acdcd2b5545b587dde1ed31260fb6"
    }

    /**
     * me is nullable, so a response whose me field is null parses to Data(me = null).
     */
    data class Data(
        val me: Me?,
    ) : Query.Data

    /**
     * Only success is non-nullable; every other field may be null. The properties follow the same
     * order as the selections in OPERATION_DOCUMENT.
     */
    data class Me(
        val success: Boolean,
        val error: String?,
        val errorCode: UserErrorCode?,
        val id: String?,
        val lanbetorTag: String?,
        val phoneNumber: String?,
        val displayName: String?,
        val verifiedAt: String?,
        val publicKeyId: String?,
        val vestingMode: String?,
        val publicKey: String?,
        val isDiscoverableByPhoneNumber: Boolean?,
        val eoaAddress: String?,
        val walletAddress: String?,
        val idComm: String?,
        val webAppMigrationStatus: String?,
        val polygonWalletStatus: String?,
        val walletStatus: String?,
        val webAppMigrationBalanceUsd: String?,
        val createdAt: String?,
        val phoneIdComm: String?,
        val isPushNotificationsEnabled: Boolean?,
        val isPriceAlertNotificationsEnabled: Boolean?,
        val isFullDataOptInEnabled: Boolean?,
    )
}
