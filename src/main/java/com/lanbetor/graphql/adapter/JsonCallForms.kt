// The JSON reader's and writer's members in the first commit's scrambled letters (see o7.f_2, o7.g_2).
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal fun JsonReader.I0(names: List<String>): Int = selectName(names)

internal fun JsonReader.V() = rewind()

internal fun JsonWriter.Y(name: String): JsonWriter = name(name)

internal fun JsonWriter.n0(value: String): JsonWriter = value(value)
