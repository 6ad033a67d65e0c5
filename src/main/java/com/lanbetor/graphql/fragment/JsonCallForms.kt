// The JSON writer's name() in the first commit's scrambled letter (see o7.g_2).
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.json.JsonWriter

internal fun JsonWriter.Y(name: String): JsonWriter = name(name)
