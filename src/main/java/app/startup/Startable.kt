package app.startup

/** Something the app starts once and that reports its outcome itself (SmsRetrieverStarter). */
interface Startable {
    fun start()
}
