/*
 * Turns a serialized UserInfo string back into a UserInfo through UserInfo.Parser, returning null
 * instead of throwing when parsing fails. JsonParseException and IllegalStateException are each
 * caught, logged as an error with the full input text, and mapped to null, so callers must handle
 * a missing result.
 */
package app.userinfo.storage

import app.user.model.UserInfo
import batch.Deserializer
import com.google.gson.JsonParseException
import logs.sdk.SdkLogger
import java.util.Locale

/**
 * Implementation of [Deserializer] for User Info model.
 * @param internalLogger the logger used to log errors.
 */
internal class UserInfoDeserializer(
    private val internalLogger: SdkLogger
) :
    Deserializer<UserInfo> {
    override fun deserialize(model: String): UserInfo? {
        return try {
            UserInfo.Parser.fromJson(model)
        } catch (e: JsonParseException) {
            // Locale.US keeps the logged message format the same under any device locale.
            internalLogger.error(
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized UserInfo: %s",
                    model
                ),
                e
            )
            null
        } catch (e: IllegalStateException) {
            internalLogger.error(
                String.format(
                    Locale.US,
                    "Error while trying to deserialize the serialized UserInfo: %s",
                    model
                ),
                e
            )
            null
        }
    }
}
