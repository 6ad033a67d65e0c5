// The first commit's names in package json for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package json

typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader

typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter

typealias AccountSubsectionElementId = com.apollographql.apollo3.api.json.JsonWriter
