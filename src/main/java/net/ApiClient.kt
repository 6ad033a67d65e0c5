/*
 * Network client built on BaseClient, which receives the config and the writer holder. @Throws
 * declares the I/O, reflection and unknown-host exceptions so that Java callers see them as
 * checked exceptions.
 */
package net

import handlers.LogHandler
import app.writer.WriterHolder
import client.BaseClient
import config.ClientConfig
import java.io.IOException
import java.net.UnknownHostException
import java.security.SecureRandom

class ApiClient @Throws(
    IOException::class,
    ClassNotFoundException::class,
    IllegalAccessException::class,
    InstantiationException::class,
    UnknownHostException::class,
) constructor(
    config: ClientConfig,
    writer: WriterHolder,
    random: SecureRandom,
    logsHandler: LogHandler
) : BaseClient(config, writer)
