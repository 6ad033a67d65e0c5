/*
 * Declares a class that only holds a private Strings provider and has no members.
 */
package app.deposit.mapper

import com.lanbetor.common.util.Strings

class DepositStringSource(private val stringProvider: Strings)
