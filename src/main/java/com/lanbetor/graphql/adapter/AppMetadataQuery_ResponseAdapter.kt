package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.AppMetadataQuery
import com.lanbetor.graphql.type.adapter.appMetaEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.appMetaEnum_enum
import k7.d_2

/**
 * Reads and writes the appMeta response. Each nested object has its own adapter that handles both
 * directions.
 */
object AppMetadataQuery_ResponseAdapter {
    object Data : Adapter<AppMetadataQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("appMeta")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AppMetadataQuery.Data {
            // Stays null until the "appMeta" field is read. If it never is, the `!!` below throws
            // NullPointerException rather than building a Data with no list.
            var _appMeta: List<AppMetadataQuery.AppMetum>? = null
            while (true) {
                // Any result other than 0 ends the loop, and the object is built from whatever was
                // read up to then.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _appMeta =
                        d_2.a(d_2.c(AppMetum, false)).fromJson(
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
            d_2.a(d_2.c(AppMetum, false)).toJson(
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
            // Only id is required below. key and value may stay null when absent, and the AppMetum
            // is still built.
            var _id: Any? = null
            var _key: appMetaEnum_enum? = null
            var _value: String? = null
            while (true) {
                // The branch numbers line up with positions in RESPONSE_NAMES: 0 is "id", 1 is
                // "key", 2 is "value". Reorder both together.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id =
                        d_2.e.fromJson(reader, customScalarAdapters)
                    1 -> _key =
                        d_2.b(appMetaEnum_enum_ResponseAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    2 -> _value =
                        d_2.f.fromJson(reader, customScalarAdapters)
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
            writer.name("id")
            d_2.e.toJson(writer, customScalarAdapters,
                value.id)
            writer.name("key")
            d_2.b(appMetaEnum_enum_ResponseAdapter).toJson(
                writer,
                customScalarAdapters,
                value.key
            )
            writer.name("value")
            d_2.f.toJson(writer, customScalarAdapters,
                value.value)
        }
    }
}
