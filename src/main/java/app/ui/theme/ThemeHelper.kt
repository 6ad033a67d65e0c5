/*
 * Gathers color math, typeface creation, a grant card composable and a Koin lookup in one
 * singleton that also acts as a Guava Supplier and a Compose PlatformTypefaces. The color helpers
 * turn sRGB channels into linear values on a 0 to 100 scale, and they map a lightness value
 * through the white point to an Int color. createNamed and createDefault both go through
 * createTypeface. getResourceCache needs Koin started first.
 */
package app.ui.theme

import androidx.compose.ui.text.font.FontStyle
import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import app.grant2.BaseGrantChequeCard
import app.grant2.BaseGrantChequeCardSizes
import app.grant2.BaseGrantChequeCardViewState
import app.grant2.CardShape
import app.grant2.GrantInputViewState
import app.grant2.LeftSectionViewState
import app.grant2.RightSectionViewState
import app.result.ResourceCache
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import com.google.common.base.Supplier
import j0.h_2
import j0.i_2
import androidx.compose.ui.text.font.PlatformTypefaces
import yd.va_2
import yd.wa_2
import kotlin.math.pow
import org.koin.core.qualifier.Qualifier
import org.koin.core.context.GlobalContext

object ThemeHelper : Supplier<Any?>, PlatformTypefaces {
    var cachedValue: ImageVector? = null

    val rgbToXyzMatrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    val xyzToRgbMatrix = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    // D65 standard referent
    val whitePoint = floatArrayOf(95.047f, 100f, 108.883f)

    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    /**
     * Values below 1 return black and values above 99 return white before any math. For l 50, fy
     * is 66/116, about 0.569, and its cube, about 0.184, is used for all three components, giving
     * about 17.51, 18.42 and 20.05 after scaling by whitePoint.
     */
    fun labToArgb(l: Float): Int {
        if (l < 1f) return Color.BLACK
        if (l > 99f) return Color.WHITE

        val fy = (l + 16f) / 116f

        // At or below 8, the middle component is l divided by 903.2963 instead of a cube; for l 5
        // that is about 0.005535.
        val fxfx = if (l > 8.0f) {
            fy * fy * fy
        } else {
            l / 903.2963f
        }

        val fzfz = fy * fy * fy
        // z and x always take the same value. Below the threshold they fall back to (fy * 116 -
        // 16) / 903.2963, which equals l / 903.2963, so for l 5 all three components match.
        val z = if (fzfz > 0.008856452f) fzfz else (fy * 116f - 16f) / 903.2963f
        val x = if (fzfz > 0.008856452f) fzfz else (fy * 116f - 16f) / 903.2963f

        return u3.a_2.a(x * whitePoint[0],  fxfx * whitePoint[1], z * whitePoint[2])
    }

    /**
     * Evaluates ((50 + 16) / 116) cubed times 100, about 18.42, the same middle component that
     * labToArgb computes for l 50.
     */
    fun mediumGrayLinLuminance() = ((50f + 16.0) / 116.0).pow(3.0).toFloat() * 100f


    val spinnerColors = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

    @Composable
    fun DorraLor(
        modifier: Modifier = Modifier,
        grantIdText: String,
        amount: String,
        shape: CardShape = CardShape.NORMAL
    ) {
        // Border and background both use cardBackground, with no texture or shadow. The date and
        // pay-to inputs show only labels, the badge is the disabled drawable, and the default
        // sizes are scaled by the shape's scaleFactor.
        BaseGrantChequeCard(
            modifier = modifier,
            viewState = BaseGrantChequeCardViewState(
                borderColor = ColorTokens.cardBackground,
                backgroundColor = ColorTokens.cardBackground,
                backgroundTexture = null,
                showShadow = false,
                leftSectionViewState = LeftSectionViewState(
                    grantIdText = grantIdText,
                    grantIdColor = ColorTokens.cardContent,
                    titleText = stringResource(R.string.Grant_Card_Standard_Grant_Title),
                    titleColor = ColorTokens.cardContent,
                    dateGrantInput = GrantInputViewState(
                        labelColor = ColorTokens.cardContent,
                        labelText = stringResource(R.string.Grant_Card_Date_Label),
                        inputText = null,
                    ),
                    payToGrantInput = GrantInputViewState(
                        labelColor = ColorTokens.cardContent,
                        labelText = stringResource(R.string.Grant_Card_PayTo_Label),
                        inputText = null
                    )
                ),
                rightSectionViewState = RightSectionViewState(
                    amount = amount,
                    badgeRes = R.drawable.ic_lanbetor_grant_badge_disabled
                )
            ),
            sizes = BaseGrantChequeCardSizes.defaultSizes.scale(shape.scaleFactor)
        )
    }

    // fontStyle: 0 is normal, 1 is italic.
    fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
        // Normal style, weight FontWeight.Normal and no family name return the shared default typeface without
        // creating a new one.
        if (fontStyle == 0 && fontWeight == FontWeight.Normal && familyName.isNullOrEmpty()) {
            return Typeface.DEFAULT
        }
        // A null family starts from Typeface.DEFAULT, while an empty family name that reaches this
        // point is passed to Typeface.create as it is. Italic is set only for fontStyle 1.
        return Typeface.create(
            if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
            fontWeight.a,
            fontStyle == 1
        )
    }

    /**
     * Resolves ResourceCache from the root scope of the global Koin instance with the given
     * qualifier.
     */
    fun getResourceCache(qualifier: Qualifier): Any? {
        val kotlinClass = ResourceCache::class.java.kotlin
        // Throws IllegalStateException with this message when Koin has not been started.
        val koinApplication = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
        return koinApplication.scopeRegistry.rootScope.get(kotlinClass, qualifier, null)
    }

    /**
     * A generic family always has a name, so it takes the named branch of createTypeface.
     */
    override fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: FontStyle): Typeface =
        createTypeface(name.name, fontWeight, fontStyle.value)

    /**
     * The value from x_4 is cast to wa_2, so any other type throws ClassCastException.
     */
    override fun get(): Any? {
        return (va_2.b.a.x_4() as wa_2).B()
    }

    /**
     * For 255, normalized is 1 and the power branch gives 100. For 10, normalized is about 0.0392,
     * which is under 0.04045, so the linear branch gives about 0.3035.
     */
    fun linearizedComponent(rgbComponent: Int): Float {
        val normalized = rgbComponent / 255f
        return (if (normalized <= 0.04045f) normalized / 12.92f else ((normalized + 0.055f) / 1.055f).pow(2.4f)) * 100f
    }

    fun h_2.wrap(): i_2 = i_2(this)

    /**
     * Normal weight with normal style returns the shared Typeface.DEFAULT; any other combination
     * creates a derived typeface.
     */
    override fun createDefault(fontWeight: FontWeight, fontStyle: FontStyle): Typeface =
        createTypeface(null, fontWeight, fontStyle.value)
}
