// The first commit's names in package api for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package api

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>

typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters

typealias Adapters = k7.Adapters

typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>
