/*
 * Builds one comma-separated text of configuration entries as key:value pairs, joining stored
 * values with the defaults of feature-flag objects that have no stored value. The result is always
 * returned as Right.
 */
package app.configuration

import app.config.StoreClient
import app.flags.FeatureFlag
import app.functional.Either
import com.lanbetor.data.userConfiguration.repository.UserConfiguration
import com.lanbetor.domain.common.error.AppError

class ConfigurationKeysReporter(
    private val userConfiguration: UserConfiguration
) : StoreClient {
    override suspend fun describeConfiguration(): Either<AppError, String> {
        val configuration = userConfiguration.values.toMap()
        val foundKeys = configuration.keys.map { it.key }
        // Stored entries come first, in the map's iteration order, and each is printed by its
        // key's key property.
        val allValues = configuration.map { (k, v) -> "${k.key}:$v" }
        // Fields without a stored value are listed with their defaults, marked by '*'.
        val missingDefaultValues = FeatureFlag::class.sealedSubclasses
            .mapNotNull { it.objectInstance }.filterNot { foundKeys.contains(it.key) }
            .map { "*${it.key}:${it.value}" }

        // For a stored a=true and an unstored object flag b with default 1, the text is "a:true,
        // *b:1".
        val describeConfiguration = (allValues + missingDefaultValues).joinToString(", ")
        return Either.Right(describeConfiguration)
    }
}
