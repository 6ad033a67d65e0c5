/*
 * Reads components.account.value on every call and casts it to AccountComponent. A value of
 * another type throws.
 */
package app.di36

import core.AccountComponent
import core.AppComponents

class AccountProvider(
    val components: AppComponents
) : () -> AccountComponent {
    override fun invoke(): AccountComponent {
        return components.account.value as AccountComponent
    }
}
