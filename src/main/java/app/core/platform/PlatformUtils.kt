/*
 * Gathers app-wide helpers in one singleton: Compose helpers that read resources and build a
 * remembered shimmer state, color parsing with a fallback, and colon-joined string building. It
 * also fills three interface roles. As a Kronos SyncListener it only logs sync errors, as a
 * PlatformLocaleDelegate it answers from the JVM default Locale, and as a Guava Supplier it
 * returns a looked-up value. Its only mutable state is the nullable crashReporter, which no method
 * of this object reads.
 */
package app.core.platform

import android.content.res.Resources
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.logging.DefaultDispatcher
import app.shimmer.ShimmerBounds
import app.shimmer.ShimmerConfig
import app.shimmer.ShimmerDefaults
import app.shimmer.ShimmerState
import com.google.common.base.Supplier
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.PlatformLocaleDelegate
import yd.kb_2
import yd.lb_2
import com.lyft.kronos.SyncListener
import java.util.Locale

object PlatformUtils : SyncListener, Supplier<Any?>, PlatformLocaleDelegate {
    val reservedUserPropertyNames = arrayOf(
        "firebase_last_notification",
        "first_open_time", "first_visit_time", "last_deep_link_referrer",
        "user_id", "last_advertising_id_reset", "first_open_after_install",
        "lifetime_user_engagement", "session_user_engagement",
        "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
        "session_number", "session_id"
    )
    val reservedParamPrefixes = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte",
        "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    /**
     * Density 1 with font scale 1, so converting 16.dp or 16.sp gives 16 pixels.
     */
    val unitScale = Density(1f, 1f)

    var crashReporter: Client? = null

    @Composable
    fun localResources(): Resources {
        // Reading the configuration makes callers recompose when it changes.
        LocalConfiguration.current
        return LocalContext.current.resources
    }

    /**
     * A null or unparseable string falls back to defaultColor. A parsed ARGB int is wrapped in a
     * Compose Color, and its packed ULong bits are returned as a Long.
     */
    fun parseColorOrDefault(defaultColor: Long, colorString: String?): Long {
        return try {
            colorString?.let { Color(android.graphics.Color.parseColor(it)).value.toLong() } ?: defaultColor
        } catch (e: Exception) {
            defaultColor
        }
    }

    /**
     * A null part2 is written as the text "null", so ("user", null) gives "user:null". ("user",
     * "42") gives "user:42" with a capacity hint of 4+1+2=7.
     */
    fun joinWithColon(part1: String, part2: String?): String {
        return buildString(part1.length + 1 + part2.toString().length) {
            append(part1)
            append(":")
            append(part2)
        }
    }

    /**
     * Follows the same rule with two separators, so ("a", "b", null) gives "a:b:null".
     */
    fun joinThreeWithColon(part1: String, part2: String?, part3: String?): String {
        return buildString(part1.length + 1 + part2.toString().length + 1 + part3.toString().length) {
            append(part1)
            append(":")
            append(part2)
            append(":")
            append(part3)
        }
    }

    @Composable
    fun rememberShimmerState(shimmerBounds: ShimmerBounds): ShimmerState {
        val shimmerTheme = ShimmerDefaults.lazyShimmer.current
        val cornerRadiusPixels =
            with(LocalDensity.current) { shimmerTheme.cornerRadius.toPx() }

        // Rebuilt only when the theme instance changes.
        val shimmerConfig = remember(shimmerTheme) {
            ShimmerConfig(
                shimmerTheme.animationSpec,
                shimmerTheme.blendMode,
                shimmerTheme.rotation,
                shimmerTheme.shaderColors,
                shimmerTheme.shaderColorStops,
                cornerRadiusPixels
            )
        }

        // Keyed on the config, so a new config cancels the previous coroutine and starts its own
        // animation.
        LaunchedEffect(shimmerConfig) {
            shimmerConfig.startAnimation()
        }

        val displayMetrics = LocalContext.current.resources.displayMetrics
        // Window covers the whole display, so a 1080x2400 screen gives Rect(0,0,1080,2400). Custom
        // starts at Rect.Zero, and View leaves the bounds null.
        val screenBounds = remember(shimmerBounds, displayMetrics) {
            when (shimmerBounds) {
                ShimmerBounds.Window -> Rect(
                    0f,
                    0f,
                    displayMetrics.widthPixels.toFloat(),
                    displayMetrics.heightPixels.toFloat()
                )

                ShimmerBounds.Custom -> Rect.Zero
                ShimmerBounds.View -> null
            }
        }

        // A new ShimmerState is created whenever the theme, config or bounds change.
        return remember(shimmerTheme, shimmerConfig, screenBounds) {
            ShimmerState(shimmerTheme, shimmerConfig, screenBounds)
        }
    }

    override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {
    }

    /**
     * Logs each failed time sync at ERROR level and attaches the host under the kronos.sync.host
     * key.
     */
    override fun onError(host: String, throwable: Throwable) {
        val logger = DefaultDispatcher.logger
        logger.log(
            Log.ERROR,
            "Kronos onError @host:host",
            throwable,
            mapOf("kronos.sync.host" to host)
        )
    }

    override fun onStartSync(host: String) {
    }

    /**
     * Computed on every read, so a change to the default Locale appears on the next access.
     */
    override val current: LocaleList get() {
        return LocaleList(Locale.getDefault().toLanguageTag())
    }

    override fun parseLanguageTag(languageTag: String): Locale {
        return Locale.forLanguageTag(languageTag)
    }

    override fun get(): Any {
        return (kb_2.b.a.x_4() as lb_2).x()
    }

    /**
     * Kotlin == handles nulls: two nulls are equal, a single null is not, and otherwise equals()
     * decides.
     */
    fun nullSafeEquals(a: Any?, b: Any?): Boolean {
        return a == b
    }
}
