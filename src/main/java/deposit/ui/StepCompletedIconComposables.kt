package deposit.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.w2_2
import androidx.compose.ui.res.painterResource
import app.camera.CameraStates
import app.ui.components2.AddressUtils
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/** Step completed icon. */
object StepCompletedIconComposables {
    val stepCompletedIcon: l1.a_2 = aa.a_2.g(false, 941319664, { _: k0.w_2, composer: e1.h_2, _: Int ->
        val modifier = p1.h_2.a_2.a
        val fullWidth = q0.v1_2.g(modifier, 1.0f)
        val padding = 8f
        val boxModifier = AddressUtils.pad(fullWidth, padding)
        composer.v(733328855)
        val measurePolicy = q0.l_2.c(p1.a_2.a_3.a, false, composer)
        composer.v(-1323940314)
        val density = composer.q(c1_2.e_4) as e3.c_2
        val layoutDirection = composer.q(c1_2.k_4) as e3.k_2
        val viewConfiguration = composer.q(c1_2.o_4) as w2_2
        val constructor = k2.g_2.a_2.b_5
        val content = i2.u_2.a(boxModifier)
        // Any composer.j() that is not an e1.d_2 ends in a NullPointerException instead of
        // building the layout.
        if (composer.j() !is e1.d_2) {
            e1.g_2.a()
            throw NullPointerException()
        }
        composer.A()
        // Creates the node through the constructor while inserting; otherwise the existing node is
        // reused.
        if (composer.f()) {
            composer.C(constructor)
        } else {
            composer.n()
        }
        composer.B()
        // Measure policy, density and layout direction are written only after the node exists.
        e1.i3.a(composer, measurePolicy, k2.g_2.a_2.e_4)
        e1.i3.a(composer, density, k2.g_2.a_2.d_4)
        e1.i3.a(composer, layoutDirection, k2.g_2.a_2.f)
        gi.c_2.g(
            0,
            content,
            CameraStates.applyViewConfiguration(composer, viewConfiguration, k2.g_2.a_2.g, composer, "composer", composer),
            composer,
            2058660585,
            -2137368960
        )
        // A square of 32 filled with the completed-step background and padded by 8 holds the
        // checkmark.
        val iconModifier = AddressUtils.pad(
            f.b_2.e(q0.v1_2.m(modifier, 32f), ColorTokens.stepCompletedBackground, w0.g_2.a),
            padding
        )
        val painter = painterResource(R.drawable.ic_checkmark_thin)
        val tint = ColorTokens.stepCompletedTint
        // Both branches apply the same tint with mode 5; only the filter class depends on API
        // level 29.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            u1.m_2.a.a(tint, 5)
        } else {
            PorterDuffColorFilter(tint.toArgb(), u1.a_2.b(5))
        }
        n0.v1_2.a(painter, "Step completed icon", iconModifier, null, null, 0.0f, u1.x_2(filter), composer, 56, 56)
        eh.u_2.b(composer)
    })
}
