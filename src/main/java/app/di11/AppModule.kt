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
 * Each single returns an already-existing object, so Koin keeps that same instance. No lambda
 * calls get(), so the listing order creates no dependency between entries.
 */
val appModule =
    module {
        single { ReceiptDefinition }
        single { NotificationDefinition }
        single { HistoryDefinition }
        single { SettingsDefinition }
        single { ContactsDefinition }
        single { AccountDefinition }
        single { ProfileDefinition }
        single { VerificationDefinition }
        single { StatusDefinition }
        single { CoreServicesDefinition }
        single { PaymentStatusDefinition }
        single { WalletDefinition }
        single { CredentialDefinition }
        single { BackupDefinition }
        single { TransferDefinition }
        single { SyncDefinition }
    }
