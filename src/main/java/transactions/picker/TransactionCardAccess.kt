package transactions.picker

import androidx.compose.ui.graphics.Color
import app.ui.state3.Background

/** The colour a card's icon is drawn on. */
internal val Background.Local.color: Color
    get() = getBackgroundColor()

/** The processing time as the card shows it. */
internal val EstimatedTimeToProcess.text: String
    get() = label
