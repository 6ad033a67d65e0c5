/*
 * Loads a user's marble background (image data plus a list of colour strings), serving it from
 * SharedPreferences when both stored values exist and otherwise querying it over GraphQL and
 * storing it. Query failures and empty responses come back as Either.Left instead of being thrown.
 * Each successful fetch also stores a timestamp that getLastRefresh returns, while clearCache
 * drops only the image and colours, so the next load goes to the network.
 */
package app.marble.cache

import android.content.SharedPreferences
import androidx.core.content.edit
import app.apollo.ApolloClientWrapper
import app.cache.Cache2
import app.user.model2.Background
import app.time.DateTimeProvider
import app.functional.Either
import app.functional.either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.MarbleError
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.graphql.MarbleQuery
import com.lanbetor.graphql.type.MarbleFormatEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.format.DateTimeFormatter

class MarbleRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val cache: Cache2,
    private val sharedPreferences: SharedPreferences,
    private val dateTimeProvider: DateTimeProvider
) : MarbleDataSource {
    /**
     * Keys of the SharedPreferences entries; colours are kept as one comma-joined string, so
     * ["red","blue"] is stored as "red,blue" and split back on read.
     */
    companion object {
        const val MARBLE_IMAGE_DATA_PREFS_KEY = "marble-image-data-prefs-key"
        const val MARBLE_COLORS_PREFS_KEY = "marble-colors-prefs-key"
        const val MARBLE_LAST_REFRESH_PREFS_KEY = "marble-last-refresh-prefs-key"
    }

    override suspend fun loadMarble(username: String): Either<AppError, Background.Marble> =
        withContext(ioDispatcher) {
            either {
                val imageData = sharedPreferences.getString(MARBLE_IMAGE_DATA_PREFS_KEY, null)
                val colors = sharedPreferences.getString(MARBLE_COLORS_PREFS_KEY, null)?.split(",")

                // Both entries must be present for a cache hit; if only one exists, the load falls
                // through to the network and rewrites both.
                if (imageData != null && colors != null) {
                    return@either Background.Marble(imageData, colors)
                }

                // bind() ends the either block early with the query's Left, so a failed query
                // writes nothing to preferences.
                val response = apolloClient.query(MarbleQuery(username, MarbleFormatEnum.png)).bind()
                val marbleString = response.data?.marble
                val background = if (marbleString != null) {
                    // Null colour entries from the response are dropped before caching.
                    Either.Right(Background.Marble(marbleString.marble, marbleString.colors.filterNotNull()))
                } else {
                    Either.Left(MarbleError.NoData)
                }.bind()
                // commit = true writes synchronously on the IO dispatcher, so the values are
                // persisted before the result is returned.
                sharedPreferences.edit(commit = true) {
                    putString(MARBLE_IMAGE_DATA_PREFS_KEY, background.image)
                    putString(MARBLE_COLORS_PREFS_KEY, background.colors.joinToString(","))
                    // The refresh time is stored as an ISO offset date-time string, which
                    // getLastRefresh hands back unparsed.
                    putString(MARBLE_LAST_REFRESH_PREFS_KEY, Epoch.format(dateTimeProvider.now(), DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                }
                background
            }
        }

    override fun getLastRefresh(): String? {
        return sharedPreferences.getString(MARBLE_LAST_REFRESH_PREFS_KEY, null)
    }

    override fun clearCache() {
        sharedPreferences.edit {
            remove(MARBLE_IMAGE_DATA_PREFS_KEY)
            remove(MARBLE_COLORS_PREFS_KEY)
        }
    }
}
