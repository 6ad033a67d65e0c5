package legal.virtual

/** How the user left a partner's legal page. */
enum class LegalPageResult {
    Accepted,
    Declined,
}
