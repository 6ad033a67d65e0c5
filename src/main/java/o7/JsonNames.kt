// The first commit's names for Apollo's JSON reader and writer (com.apollographql.apollo3.api.json).
// Their scrambled members (reader.I0, writer.Y, ...) are extensions in the packages that call them.
package o7

typealias f_2 = com.apollographql.apollo3.api.json.JsonReader
typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias g_2 = com.apollographql.apollo3.api.json.JsonWriter
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
