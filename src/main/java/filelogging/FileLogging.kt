package filelogging

/** The app's file log service (app.logging.LoggingService) under the name the data module binds. */
typealias LoggingService = app.logging.LoggingService

/** Where the file log's lines are written (app.logging.LogWriter) under the name the data module binds. */
typealias LogSink = app.logging.LogWriter
