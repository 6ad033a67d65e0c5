package reporting

/**
 * The app-wide error reporter: one instance, registered as a singleton by
 * app.di.feature.repositoryModule and handed to the services that report failures
 * (app.verification6.ServiceGraph takes it).
 */
class ErrorReporter
