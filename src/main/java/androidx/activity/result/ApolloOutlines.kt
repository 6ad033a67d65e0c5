// R8 outline of the generated enum adapters' fromJson under the first commit's scrambled name
// androidx.activity.result.d_2 (the name arguments were only for the null checks).
package androidx.activity.result

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object d_2 {
  fun e(reader: JsonReader, readerName: String, customScalarAdapters: CustomScalarAdapters, adaptersName: String): String =
    reader.nextString()!!
}
