/*
 * Holds one shared composable lambda showing the orb tutorial illustration; because it lives in an
 * object, every caller gets the same lambda instance.
 */
package app.orb.verification3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.spacerWidth

internal object OrbTutorialSingletons {

    val orbTutorialLambda = @Composable {
        // Emitted outside the Row, so it goes into the caller's layout ahead of the illustration
        // row.
        spacerWidth(40.dp)
        Row(
            modifier = Modifier.padding(end = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.orb_tutorial_illustration),
                contentDescription = ""
            )
        }
    }
}
