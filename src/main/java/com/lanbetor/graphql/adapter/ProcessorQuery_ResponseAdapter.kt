/*
 * Converts the JSON of the processor query's response to and from the Kotlin types nested in
 * ProcessorQuery, with one adapter object per type. Data reads the top-level "processor" key and
 * passes it to the Processor adapter. Processor in turn passes each nested object field to its own
 * adapter through obj, nullable and list wrappers, and sends scalars to the library's nullable
 * string, boolean and double adapters. Each fromJson works inside a JSON object its caller has
 * already opened, matches keys by their position in RESPONSE_NAMES and leaves any absent field
 * null. Each toJson writes every key in a fixed order, null ones included, and the adapters keep
 * no state beyond their constant name lists.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.ProcessorQuery

/**
 * Silences the warnings that the underscore-prefixed locals, the backtick-quoted `value`
 * parameters and the explicit types in this file would otherwise raise. It has no effect at run
 * time.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
/**
 * Groups the adapters so they can refer to each other by simple name. Inside this object,
 * Processor means the nested adapter below, while the model type is always written out as
 * ProcessorQuery.Processor.
 */
object ProcessorQuery_ResponseAdapter {
  /**
   * Adapter for the query's root data object, whose only field is processor.
   */
  object Data : Adapter<ProcessorQuery.Data> {
    /**
     * selectName returns a key's index in this list, so each when branch number below is tied to
     * this exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "processor"
    )

    /**
     * Builds a Data from the current JSON object. No beginObject is called here, so the reader
     * must already be positioned inside the object. If "processor" never appears, the result holds
     * a null processor instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.Data {
      // Starts as null, so an absent key and an explicit JSON null end up the same.
      var _processor: ProcessorQuery.Processor? = null

      // Runs once per recognized key. Key order in the JSON does not matter because each match is
      // dispatched by its index.
      while (true) {
        // 0 means "processor". selectName returns -1 once the object has no keys left, and that
        // falls through to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null without calling Processor. Otherwise obj(false)
          // opens the nested object, lets Processor read its keys and then closes it. If the key
          // appears twice, the later value replaces the earlier one.
          0 -> _processor = Processor.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, so every key of the object has been consumed before the value
      // is returned.
      return ProcessorQuery.Data(
        processor = _processor
      )
    }

    /**
     * Writes value's fields as name/value pairs into an object the caller has already opened,
     * mirroring what fromJson expects on the read side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.Data
    ) {
      // The key is a literal here rather than an entry taken from RESPONSE_NAMES, so renaming a
      // key means changing both places.
      writer.name("processor")
      // A null processor is written as JSON null, so the "processor" key is present in the output
      // even when it has no value.
      Processor.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.processor)
    }
  }

  /**
   * Adapter for the processor object, the widest type here: fifteen fields that mix scalars,
   * nested objects and one list of objects.
   */
  object Processor : Adapter<ProcessorQuery.Processor> {
    /**
     * Each name's index equals the number of its when branch in fromJson. Inserting a name
     * anywhere but at the end shifts every later index and would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "agentAddress",
      "agentAddressSupport",
      "commissionDeposit",
      "commissionWithdraw",
      "currencyAbbreviation",
      "hasAmountsWithDecimal",
      "legalGroupId",
      "limitWithoutKYC",
      "minDepositAmountInCurrency",
      "maxDepositAmountInCurrency",
      "paymentMethod",
      "transactionIdentifier",
      "userAddress",
      "userAddressSupport"
    )

    /**
     * Reads the keys in any order into the locals below, then builds the object once at the end.
     * Each local stays null unless its key arrives with a non-null value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.Processor {
      var _id: String? = null
      var _agentAddress: ProcessorQuery.AgentAddress? = null
      // A list that may itself be null and whose entries may be null, matching the adapter chain
      // at branch 2.
      var _agentAddressSupport: List<ProcessorQuery.AgentAddressSupport?>? = null
      var _commissionDeposit: ProcessorQuery.CommissionDeposit? = null
      var _commissionWithdraw: ProcessorQuery.CommissionWithdraw? = null
      var _currencyAbbreviation: String? = null
      var _hasAmountsWithDecimal: Boolean? = null
      var _legalGroupId: String? = null
      // The limit and amount fields are Doubles, so a JSON integer such as 100 is read as 100.0.
      var _limitWithoutKYC: Double? = null
      var _minDepositAmountInCurrency: Double? = null
      var _maxDepositAmountInCurrency: Double? = null
      var _paymentMethod: ProcessorQuery.PaymentMethod? = null
      var _transactionIdentifier: ProcessorQuery.TransactionIdentifier? = null
      var _userAddress: ProcessorQuery.UserAddress? = null
      var _userAddressSupport: ProcessorQuery.UserAddressSupport? = null

      // Same name-index loop as in Data, widened to fifteen branches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nested object read by the AgentAddress adapter, or null when the JSON value is null.
          1 -> _agentAddress = AgentAddress.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // The chain is applied outside-in. The outer nullable accepts a JSON null for the whole
          // field, list() walks the array, the inner nullable allows null entries, and obj(false)
          // reads each element with AgentAddressSupport. For [{"name":"a"}, null] this yields a
          // two-item list: AgentAddressSupport(name="a", type=null), then null.
          2 -> _agentAddressSupport =
              AgentAddressSupport.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Deposit and withdraw commissions have the same JSON shape but are read by separate
          // adapters so that each yields its own type.
          3 -> _commissionDeposit = CommissionDeposit.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _commissionWithdraw = CommissionWithdraw.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // A plain string scalar. NullableStringAdapter yields null for a JSON null.
          5 -> _currencyAbbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON true or false, or null.
          6 -> _hasAmountsWithDecimal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _legalGroupId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _limitWithoutKYC = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _minDepositAmountInCurrency =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> _maxDepositAmountInCurrency =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> _paymentMethod = PaymentMethod.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // The nested object here has the same seven keys as userAddress and userAddressSupport,
          // but each is read by its own adapter into its own type.
          12 -> _transactionIdentifier =
              TransactionIdentifier.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> _userAddress = UserAddress.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike agentAddressSupport, this field is a single object rather than a list, so its
          // chain has no list().
          14 -> _userAddressSupport = UserAddressSupport.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The arguments are named, so this constructor call does not depend on the order of
      // RESPONSE_NAMES.
      return ProcessorQuery.Processor(
        id = _id,
        agentAddress = _agentAddress,
        agentAddressSupport = _agentAddressSupport,
        commissionDeposit = _commissionDeposit,
        commissionWithdraw = _commissionWithdraw,
        currencyAbbreviation = _currencyAbbreviation,
        hasAmountsWithDecimal = _hasAmountsWithDecimal,
        legalGroupId = _legalGroupId,
        limitWithoutKYC = _limitWithoutKYC,
        minDepositAmountInCurrency = _minDepositAmountInCurrency,
        maxDepositAmountInCurrency = _maxDepositAmountInCurrency,
        paymentMethod = _paymentMethod,
        transactionIdentifier = _transactionIdentifier,
        userAddress = _userAddress,
        userAddressSupport = _userAddressSupport
      )
    }

    /**
     * Emits all fifteen keys in RESPONSE_NAMES order. Each adapter chain matches the one fromJson
     * uses for the same key, so output that is read back by fromJson gives the same field values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.Processor
    ) {
      // Each value write must come right after its name() call, because the writer pairs a value
      // with the pending name inside the object.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("agentAddress")
      AgentAddress.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.agentAddress)
      writer.name("agentAddressSupport")
      // A null list becomes JSON null, and a null entry inside the list becomes a null array
      // element.
      AgentAddressSupport.obj(false).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.agentAddressSupport)
      writer.name("commissionDeposit")
      CommissionDeposit.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.commissionDeposit)
      writer.name("commissionWithdraw")
      CommissionWithdraw.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.commissionWithdraw)
      writer.name("currencyAbbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyAbbreviation)
      writer.name("hasAmountsWithDecimal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasAmountsWithDecimal)
      writer.name("legalGroupId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalGroupId)
      writer.name("limitWithoutKYC")
      // Doubles are written as JSON numbers, and null as JSON null.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.limitWithoutKYC)
      writer.name("minDepositAmountInCurrency")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minDepositAmountInCurrency)
      writer.name("maxDepositAmountInCurrency")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxDepositAmountInCurrency)
      writer.name("paymentMethod")
      PaymentMethod.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.paymentMethod)
      writer.name("transactionIdentifier")
      TransactionIdentifier.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.transactionIdentifier)
      writer.name("userAddress")
      UserAddress.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.userAddress)
      writer.name("userAddressSupport")
      // The writer places the separators between pairs itself, so these calls only need the
      // name-then-value order.
      UserAddressSupport.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.userAddressSupport)
    }
  }

  /**
   * Adapter for the agentAddress object, which has four nullable string fields.
   */
  object AgentAddress : Adapter<ProcessorQuery.AgentAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "mask",
      "name",
      "separator",
      "type"
    )

    /**
     * Follows the same pattern with four branches. For {"type":"t","mask":"m"}, selectName returns
     * 3, then 0, then -1, giving mask="m", type="t", and null for name and separator.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.AgentAddress {
      var _mask: String? = null
      var _name: String? = null
      var _separator: String? = null
      var _type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mask = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _separator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any field whose key never appeared stays null here.
      return ProcessorQuery.AgentAddress(
        mask = _mask,
        name = _name,
        separator = _separator,
        type = _type
      )
    }

    /**
     * Writes the four keys in list order, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.AgentAddress
    ) {
      writer.name("mask")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mask)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("separator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.separator)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for one element of the agentAddressSupport list. Processor applies it to each array
   * item, so this adapter only ever sees a single object.
   */
  object AgentAddressSupport : Adapter<ProcessorQuery.AgentAddressSupport> {
    /**
     * Here "name" is index 0 and "type" is index 1, while in AgentAddress the same names sit at 1
     * and 3. Indexes belong to each list separately.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "type"
    )

    /**
     * Reads one element's two strings. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.AgentAddressSupport {
      var _name: String? = null
      var _type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcessorQuery.AgentAddressSupport(
        name = _name,
        type = _type
      )
    }

    /**
     * Writes both keys even when they are null, so every element in the written array has the same
     * shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.AgentAddressSupport
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Adapter for commissionDeposit, which has three Double fields.
   */
  object CommissionDeposit : Adapter<ProcessorQuery.CommissionDeposit> {
    val RESPONSE_NAMES: List<String> = listOf(
      "aboveThreshold",
      "belowThreshold",
      "threshold"
    )

    /**
     * Any of the three numbers may be missing or null and stays null. The code does not check how
     * threshold relates to the other two values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.CommissionDeposit {
      var _aboveThreshold: Double? = null
      var _belowThreshold: Double? = null
      var _threshold: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aboveThreshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _belowThreshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _threshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcessorQuery.CommissionDeposit(
        aboveThreshold = _aboveThreshold,
        belowThreshold = _belowThreshold,
        threshold = _threshold
      )
    }

    /**
     * Writes the three numbers in list order, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.CommissionDeposit
    ) {
      writer.name("aboveThreshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.aboveThreshold)
      writer.name("belowThreshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.belowThreshold)
      writer.name("threshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.threshold)
    }
  }

  /**
   * Has the same three keys and branch numbers as CommissionDeposit, but stays a separate adapter
   * because it builds and writes ProcessorQuery.CommissionWithdraw.
   */
  object CommissionWithdraw : Adapter<ProcessorQuery.CommissionWithdraw> {
    val RESPONSE_NAMES: List<String> = listOf(
      "aboveThreshold",
      "belowThreshold",
      "threshold"
    )

    /**
     * Mirrors CommissionDeposit.fromJson, so a change to one of these two readers likely needs the
     * same change in the other.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.CommissionWithdraw {
      var _aboveThreshold: Double? = null
      var _belowThreshold: Double? = null
      var _threshold: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aboveThreshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _belowThreshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _threshold = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcessorQuery.CommissionWithdraw(
        aboveThreshold = _aboveThreshold,
        belowThreshold = _belowThreshold,
        threshold = _threshold
      )
    }

    /**
     * Output matches CommissionDeposit's key for key, and only the value type differs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.CommissionWithdraw
    ) {
      writer.name("aboveThreshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.aboveThreshold)
      writer.name("belowThreshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.belowThreshold)
      writer.name("threshold")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.threshold)
    }
  }

  /**
   * Adapter for paymentMethod. Of its three fields, only logo is a list.
   */
  object PaymentMethod : Adapter<ProcessorQuery.PaymentMethod> {
    val RESPONSE_NAMES: List<String> = listOf(
      "app",
      "logo",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.PaymentMethod {
      var _app: String? = null
      // A list of nullable strings that may itself be null.
      var _logo: List<String?>? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _app = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable lets the whole logo field be null. list() then reads the array,
          // applying NullableStringAdapter to each element, so ["a", null] gives listOf("a",
          // null). An empty array gives an empty list, not null.
          1 -> _logo = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcessorQuery.PaymentMethod(
        app = _app,
        logo = _logo,
        name = _name
      )
    }

    /**
     * Writes app, logo and name in order. logo is written with the same list chain it is read
     * with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.PaymentMethod
    ) {
      writer.name("app")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.app)
      writer.name("logo")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.logo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for transactionIdentifier, which has seven nullable string fields.
   */
  object TransactionIdentifier : Adapter<ProcessorQuery.TransactionIdentifier> {
    /**
     * The same seven names, in the same order, are used by UserAddress and UserAddressSupport, so
     * a shared key has the same index in all three adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorText",
      "mask",
      "name",
      "prefilledValue",
      "separator",
      "type",
      "validationRegexp"
    )

    /**
     * Collects up to seven strings. Keys outside the list are passed over by the reader and do not
     * stop the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.TransactionIdentifier {
      var _errorText: String? = null
      var _mask: String? = null
      var _name: String? = null
      var _prefilledValue: String? = null
      var _separator: String? = null
      var _type: String? = null
      var _validationRegexp: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mask = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _prefilledValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _separator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // validationRegexp is stored as raw text. Nothing here compiles or checks it.
          6 -> _validationRegexp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the object from whatever keys arrived, with the missing ones left null.
      return ProcessorQuery.TransactionIdentifier(
        errorText = _errorText,
        mask = _mask,
        name = _name,
        prefilledValue = _prefilledValue,
        separator = _separator,
        type = _type,
        validationRegexp = _validationRegexp
      )
    }

    /**
     * Writes all seven keys in list order, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.TransactionIdentifier
    ) {
      writer.name("errorText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorText)
      writer.name("mask")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mask)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("prefilledValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefilledValue)
      writer.name("separator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.separator)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("validationRegexp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationRegexp)
    }
  }

  /**
   * Adapter for userAddress. Its keys and branch numbers match TransactionIdentifier's, but it
   * produces ProcessorQuery.UserAddress.
   */
  object UserAddress : Adapter<ProcessorQuery.UserAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "errorText",
      "mask",
      "name",
      "prefilledValue",
      "separator",
      "type",
      "validationRegexp"
    )

    /**
     * Reads the same way as TransactionIdentifier.fromJson, so the when branches in the two must
     * change together with their name lists.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.UserAddress {
      var _errorText: String? = null
      var _mask: String? = null
      var _name: String? = null
      var _prefilledValue: String? = null
      var _separator: String? = null
      var _type: String? = null
      var _validationRegexp: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mask = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _prefilledValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _separator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _validationRegexp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result type is distinct from TransactionIdentifier's even though the fields match.
      return ProcessorQuery.UserAddress(
        errorText = _errorText,
        mask = _mask,
        name = _name,
        prefilledValue = _prefilledValue,
        separator = _separator,
        type = _type,
        validationRegexp = _validationRegexp
      )
    }

    /**
     * The key order matches TransactionIdentifier.toJson, so both produce objects with identical
     * layout.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.UserAddress
    ) {
      writer.name("errorText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorText)
      writer.name("mask")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mask)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("prefilledValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefilledValue)
      writer.name("separator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.separator)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("validationRegexp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationRegexp)
    }
  }

  /**
   * Adapter for userAddressSupport, which is read as a single object at Processor's branch 14, not
   * as a list.
   */
  object UserAddressSupport : Adapter<ProcessorQuery.UserAddressSupport> {
    val RESPONSE_NAMES: List<String> = listOf(
      "errorText",
      "mask",
      "name",
      "prefilledValue",
      "separator",
      "type",
      "validationRegexp"
    )

    /**
     * Same seven-key read loop, where -1 from selectName ends it at the object's close.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorQuery.UserAddressSupport {
      var _errorText: String? = null
      var _mask: String? = null
      var _name: String? = null
      var _prefilledValue: String? = null
      var _separator: String? = null
      var _type: String? = null
      var _validationRegexp: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mask = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _prefilledValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _separator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _validationRegexp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the last nested type, again leaving absent keys null.
      return ProcessorQuery.UserAddressSupport(
        errorText = _errorText,
        mask = _mask,
        name = _name,
        prefilledValue = _prefilledValue,
        separator = _separator,
        type = _type,
        validationRegexp = _validationRegexp
      )
    }

    /**
     * Writes the seven keys in the same order as UserAddress.toJson, so all three identifier-style
     * objects serialize with the same key sequence.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorQuery.UserAddressSupport
    ) {
      writer.name("errorText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorText)
      writer.name("mask")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mask)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("prefilledValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefilledValue)
      writer.name("separator")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.separator)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("validationRegexp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationRegexp)
    }
  }
}
