package app.claim.mapper

/**
 * The token page header's mapper. It needs nothing from the scope (PlainServiceFactory builds a
 * new one for every lookup) and, like FooterMapper, declares no members of its own: the page
 * header is built from the token's balance where the view state is selected.
 */
class HeaderMapper
