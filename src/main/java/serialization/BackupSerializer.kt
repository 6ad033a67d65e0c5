package serialization

import app.json.config.JsonConfigurer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

/**
 * The JSON format the REST services speak (JsonConfigurer: defaults encoded, unknown keys
 * ignored) and the Retrofit converter built from it, shared by every Retrofit instance.
 */
class BackupSerializer {
    val json: Json = Json(builderAction = JsonConfigurer)

    val converterFactory: Converter.Factory = json.asConverterFactory("application/json".toMediaType())
}
