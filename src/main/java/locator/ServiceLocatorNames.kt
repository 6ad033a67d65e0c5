// The first commit's name in package locator for the definition bodies' lookup (app.di.callforms).
package locator

typealias ServiceLocator = app.di.callforms.ServiceLocator
