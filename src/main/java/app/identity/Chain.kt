package app.identity

/**
 * The networks a user's wallet lives on. Optimism holds the main wallet; Polygon the older one.
 */
enum class Chain {
    Optimism,
    Polygon,
}
