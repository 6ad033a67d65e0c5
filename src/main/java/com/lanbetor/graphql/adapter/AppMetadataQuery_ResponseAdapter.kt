/*
 * Converts AppMetadataQuery's JSON data into its Kotlin model and back. Data reads the "appMeta"
 * array and passes each element to AppMetum through obj(false).list(). That wrapper handles the
 * array brackets and each element's braces, so AppMetum reads only the fields inside one entry.
 * Both readers store fields in local variables as selectName reports them, in any order, and build
 * the model only after the loop ends.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.AppMetadataQuery
import com.lanbetor.graphql.type.adapter.appMetaEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.appMetaEnum_enum

object AppMetadataQuery_ResponseAdapter {
    object Data : Adapter<AppMetadataQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("appMeta")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AppMetadataQuery.Data {
            // This stays null if "appMeta" never appears, so the `!!` below throws instead of
            // building a Data without a list. An empty JSON array still gives an empty list.
            var _appMeta: List<AppMetadataQuery.AppMetum>? = null
            while (true) {
                // Index 0 matches "appMeta". Any other result from selectName, including the end
                // of the object, ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _appMeta =
                        AppMetum.obj(false).list().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            return AppMetadataQuery.Data(
                appMeta = _appMeta!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AppMetadataQuery.Data
        ) {
            writer.name("appMeta")
            AppMetum.obj(false).list().toJson(
                writer,
                customScalarAdapters,
                value.appMeta
            )
        }
    }

    object AppMetum : Adapter<AppMetadataQuery.AppMetum> {
        val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AppMetadataQuery.AppMetum {
            // Only id is required. It goes through AnyAdapter, so any JSON value type is accepted,
            // and the `!!` in the constructor call throws if no id was read. key and value may
            // stay null.
            var _id: Any? = null
            var _key: appMetaEnum_enum? = null
            var _value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id =
                        AnyAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() wraps the enum adapter, so a JSON null gives a null key instead
                    // of reaching the enum adapter.
                    1 -> _key =
                        appMetaEnum_enum_ResponseAdapter.nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    2 -> _value =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AppMetadataQuery.AppMetum(
                id = _id!!,
                key = _key,
                value = _value
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AppMetadataQuery.AppMetum
        ) {
            // Fields are written in the same order as RESPONSE_NAMES. key and value are written
            // even when null, as JSON nulls.
            writer.name("id")
            AnyAdapter.toJson(writer, customScalarAdapters,
                value.id)
            writer.name("key")
            appMetaEnum_enum_ResponseAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.key
            )
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                value.value)
        }
    }
}
