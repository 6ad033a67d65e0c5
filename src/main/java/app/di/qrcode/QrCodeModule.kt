/*
 * Koin module of the QR code definitions, not flagged for eager creation.
 */
package app.di.qrcode

import org.koin.dsl.module

val qrCodeModule = module(false, QrCodeModuleDefinition)
