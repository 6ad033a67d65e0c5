/*
 * Creates a Retrofit.Builder whose only setting is a kotlinx.serialization converter for
 * application/json. The converter uses a Json instance built here with JsonConfigurer, and callers
 * set the base URL and client.
 */
package app.di31

import app.json.config.JsonConfigurer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import serialization.BackupSerializer

val JsonRetrofitBuilderProvider: Definition<Retrofit.Builder> = {
    // Resolved from the scope; the converter below does not use it.
    get<BackupSerializer>()

    val json = Json(builderAction = JsonConfigurer)
    val contentType = "application/json".toMediaType()

    Retrofit.Builder().apply {
        addConverterFactory(
            json.asConverterFactory(contentType),
        )
    }
}
