/*
 * Pairs two TokenInfo entries, one for the left and one for the right.
 */
package airdrop.view

data class TokenInfoRow(val left: TokenInfo, val right: TokenInfo)
