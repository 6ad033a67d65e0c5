package app.di11

import app.di11.AccountDefinition
import app.di11.BackupDefinition
import app.di11.ContactsDefinition
import app.di11.CoreServicesDefinition
import app.di11.CredentialDefinition
import app.di11.HistoryDefinition
import app.di11.PaymentStatusDefinition
import app.di11.ProfileDefinition
import app.di11.ReceiptDefinition
import app.di11.SettingsDefinition
import app.di11.StatusDefinition
import app.di11.SyncDefinition
import app.di11.TransferDefinition
import app.di11.VerificationDefinition
import app.di11.WalletDefinition
import app.di11.NotificationDefinition
import org.koin.dsl.module

/**
 * Each definition object builds its use case, bound under the type the object returns; its get()
 * calls run when that use case is first requested, so the listing order does not matter.
 */
val appModule =
    module {
        single(definition = ReceiptDefinition)
        single(definition = NotificationDefinition)
        single(definition = HistoryDefinition)
        single(definition = SettingsDefinition)
        single(definition = ContactsDefinition)
        single(definition = AccountDefinition)
        single(definition = ProfileDefinition)
        single(definition = VerificationDefinition)
        single(definition = StatusDefinition)
        single(definition = CoreServicesDefinition)
        single(definition = PaymentStatusDefinition)
        single(definition = WalletDefinition)
        single(definition = CredentialDefinition)
        single(definition = BackupDefinition)
        single(definition = TransferDefinition)
        single(definition = SyncDefinition)
    }
