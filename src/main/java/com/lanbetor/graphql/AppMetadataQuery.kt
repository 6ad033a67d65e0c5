/*
 * Describes a GraphQL query without variables that reads the appMeta list, each item carrying id,
 * key and value. A client calls id, document and name to identify and send the operation, then
 * parses the reply with the adapter from adapter() into Data. rootField pairs the query root type
 * with the selection set used for that parsing. Instances hold no state, so equality depends on
 * class alone.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.adapter.AppMetadataQuery_ResponseAdapter
import com.lanbetor.graphql.selections.AppMetadataQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.appMetaEnum_enum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

class AppMetadataQuery() : Query<AppMetadataQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation does not have any variables
    }

    /**
     * Response parsing goes through the object adapter for Data, so the shape of Data and AppMetum
     * must stay in step with that adapter.
     */
    override fun adapter(): Adapter<Data> = AppMetadataQuery_ResponseAdapter.Data.obj(false)

    // Builds the root "data" field typed by the query root, carrying this operation's selections
    override fun rootField(): CompiledField {
        val `__fieldSet` = Query_root.type
        val `__selections` = AppMetadataQuerySelections.__root
        return CompiledField.Builder("data", `__fieldSet`).condition(emptyList()).arguments(emptyList()).selections(`__selections`).build()
    }

    /**
     * With no properties, every instance is interchangeable; hashCode uses the same class-based
     * rule so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == AppMetadataQuery::class

    override fun hashCode(): Int = AppMetadataQuery::class.hashCode()

    data class Data(
        val appMeta: List<AppMetum>
    ) : Query.Data

    data class AppMetum(
        val id: Any,
        val key: appMetaEnum_enum?,
        val value: String?
    )

    companion object {
        const val OPERATION_ID = "ec58b48956cb23d88478b412272e0581334afcdbe810f015ae226ef8963a3a81"

        val OPERATION_DOCUMENT: String
          get() = "query AppMetadata { appMeta { id key value } }"

        const val OPERATION_NAME: String = "AppMetadata"
    }
}
