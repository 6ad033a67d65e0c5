package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.lanbetor.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    /**
     * Both empty lambdas either skip or do nothing, drawing no content.
     */
    val emptyLambda1: ComposableLambda = composableLambdaInstance(133501962, false, { composer: Composer, changed: Int ->
        if (changed and 0xb == 2 && composer.i()) {
            composer.D()
        }
        Unit
    })

    val emptyLambda2: ComposableLambda = composableLambdaInstance(-227782790, false, { composer: Composer, changed: Int ->
        if (changed and 0xb == 2 && composer.i()) {
            composer.D()
        }
        Unit
    })

    /**
     * Flags masked with 0xb equal to 2 skip drawing only if the composer allows it.
     */
    val searchIconLambda: ComposableLambda = composableLambdaInstance(-1951875246, false, { composer: Composer, changed: Int ->
        if (changed and 0xb == 2 && composer.i()) {
            composer.D()
        } else {
            val painter: Painter = painterResource(R.drawable.ic_search_bar)
            val tint = AppColors.searchIconColor
            z0.v1_2.a(
                painter,
                "Search",
                wg.b_2.J(Modifier, 0f, 16f, 1),
                tint,
                composer,
                3512,
                0
            )
        }
        Unit
    })
}
