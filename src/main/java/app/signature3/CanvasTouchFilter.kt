package app.signature3

/** The signature pad's touch filter: a touch counts only inside the pad's current bounds. */
typealias CanvasTouchFilter = BoundsHitTest
