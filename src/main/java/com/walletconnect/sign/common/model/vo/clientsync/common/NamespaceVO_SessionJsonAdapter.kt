/*
 * Converts NamespaceVO.Session to and from a JSON object with the keys chains, accounts, methods
 * and events. fromJson reads each known key into a local variable, skips all other keys, and uses
 * the bit mask mask0 to record whether chains appeared. If chains was present, the object is built
 * with its normal constructor. If chains was absent, a constructor looked up by reflection
 * receives the mask and applies the default for chains; that constructor is cached in
 * constructorRef after the first lookup. toJson writes all four keys in a fixed order.
 */
package com.walletconnect.sign.common.model.vo.clientsync.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import typeadapters.ParameterizedAdapters

internal class NamespaceVO_SessionJsonAdapter(moshi: Moshi) :
    JsonAdapter<NamespaceVO.Session>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 to 3 must stay in
     * step with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chains", "accounts", "methods", "events")
    /**
     * Only chains may be null, so it has its own nullable adapter. The other three lists share
     * listOfStringAdapter, and a JSON null for any of them throws.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        ParameterizedAdapters.adapter<List<String>?>(moshi, Types.newParameterizedType(
            List::class.java,
            String::class.java), "chains", "moshi.adapter(Types.newP\u2026ptySet(),\n      \"chains\")")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        ParameterizedAdapters.adapter<List<String>>(moshi, Types.newParameterizedType(
            MutableList::class.java,
            String::class.java), "accounts",
            "moshi.adapter(Types.newP\u2026ySet(),\n      \"accounts\")")

    @Volatile
    private var constructorRef: Constructor<NamespaceVO.Session>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"NamespaceVO.Session"})"

    override fun fromJson(reader: JsonReader): NamespaceVO.Session {
        var chains: List<String>? = null
        var accounts: List<String>? = null
        var methods: List<String>? = null
        var events: List<String>? = null
        // Every bit starts set (-1), and only bit 0, for chains, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and its value are both skipped, so an unknown key never ends the
                    // loop early.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    chains = this.nullableListOfStringAdapter.fromJson(reader)
                    // Clear bit 0: chains was present, so its default is not used
                    mask0 = mask0 and 0x00000001.inv()
                }

                // An explicit JSON null throws unexpectedNull at once. A key that is missing
                // leaves the local null, and missingProperty is thrown after the object has been
                // read.
                1 -> accounts = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
                    "accounts",
                    reader)

                2 -> methods = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods",
                    "methods",
                    reader)

                3 -> events = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        // The mask equals this value only when chains was read: -1 with bit 0 cleared gives
        // 0xfffffffe. The primary constructor is then used, even if chains held an explicit null.
        if (mask0 == 0xfffffffe.toInt()) {
            accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
            methods ?: throw Util.missingProperty("methods", "methods", reader)
            events ?: throw Util.missingProperty("events", "events", reader)

            return NamespaceVO.Session(
                chains = chains,
                accounts = accounts,
                methods = methods,
                events = events
            )
        } else {
            // Synthetic constructor that applies defaults for parameters whose mask bit is set
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: NamespaceVO.Session::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }

            // Here mask0 is still -1, so bit 0 tells the constructor to use the default for
            // chains. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                chains,
                accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
                methods ?: throw Util.missingProperty("methods", "methods", reader),
                events ?: throw Util.missingProperty("events", "events", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NamespaceVO.Session?) {
        if (value_ == null) {
            // A null value throws an exception instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chains")
        this.nullableListOfStringAdapter.toJson(writer, value_.chains)
        writer.name("accounts")
        this.listOfStringAdapter.toJson(writer, value_.accounts)
        writer.name("methods")
        this.listOfStringAdapter.toJson(writer, value_.methods)
        writer.name("events")
        this.listOfStringAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
