/*
 * Describes in memory the shape of a processor query: one root field, processor, whose id argument
 * comes from the countryId variable, plus the nested tree of fields fetched for it. Each private
 * list holds the leaf fields for one object-typed child of processor. __processor gathers the
 * scalars and those children, and __root wraps __processor together with the argument. Object
 * properties initialise in declaration order, so every nested list is declared above the list that
 * uses it; moving one below its user would leave it unset when referenced. Only __root is public.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.AgentAddress
import com.lanbetor.graphql.type.AgentAddressSupport
import com.lanbetor.graphql.type.Commission
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLFloat
import com.lanbetor.graphql.type.GraphQLID
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.PaymentMethod
import com.lanbetor.graphql.type.Processor
import com.lanbetor.graphql.type.TransactionIdentifier
import com.lanbetor.graphql.type.UserAddress
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

/**
 * An in memory implementation of [CompiledSelection]s
 */
object ProcessorQuerySelections {
  /**
   * These are the leaf fields for the agentAddress child: four strings, none with further nesting.
   */
  private val __agentAddress: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "mask", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "separator", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type", 
            type = GraphQLString.type
        ).build()
    )
    // Because run returns its last expression, this list becomes __agentAddress once, when the
    // object is first initialised.
    __result
  }
  
  /**
   * This list is attached to agentAddressSupport, whose field type is a list, so these two fields,
   * name and type, are requested for each element.
   */
  private val __agentAddressSupport: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * The deposit and withdraw commissions share the Commission type and these three float fields.
   * Each still has its own list, so one can be edited without changing the other.
   */
  private val __commissionDeposit: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "aboveThreshold", 
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "belowThreshold", 
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "threshold", 
            type = GraphQLFloat.type
        ).build()
    )
    __result
  }
  
  /**
   * This list matches __commissionDeposit field for field. A change made to one of the two lists
   * is not reflected in the other.
   */
  private val __commissionWithdraw: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "aboveThreshold", 
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "belowThreshold", 
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "threshold", 
            type = GraphQLFloat.type
        ).build()
    )
    __result
  }
  
  /**
   * Here logo is the only list-typed leaf and is requested as a list of strings, while app and
   * name are single strings.
   */
  private val __paymentMethod: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "app", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "logo", 
            type = GraphQLString.type.list()
            
        ).build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * These seven string fields include validationRegexp and errorText. The same names, in the same
   * order, appear in __userAddress and __userAddressSupport.
   */
  private val __transactionIdentifier: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "errorText", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "mask", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "prefilledValue", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "separator", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "validationRegexp", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * This list is used for the userAddress child. It is kept apart from the identical
   * __transactionIdentifier list, so editing one leaves the other as it is.
   */
  private val __userAddress: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "errorText", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "mask", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "prefilledValue", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "separator", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "validationRegexp", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * This list is attached to the userAddressSupport field below, which is typed with
   * UserAddress.type, the same type as userAddress, and it requests the same seven strings.
   */
  private val __userAddressSupport: List<CompiledSelection> = run {
    val __result = listOf(
        CompiledField.Builder(
            name = "errorText", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "mask", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "prefilledValue", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "separator", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "validationRegexp", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * Everything fetched for a processor is listed here: id, six scalar fields (strings, a boolean
   * and floats), and eight object-typed children. Each child gets its matching list from above
   * through selections(), since GraphQL requires a sub-selection on any object-typed field. Scalar
   * fields go straight to build().
   */
  private val __processor: List<CompiledSelection> = run {
    // Some fields in this list share a type but have separate selections. For example,
    // commissionDeposit and commissionWithdraw both use Commission.type, and userAddress and
    // userAddressSupport both use UserAddress.type.
    val __result = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type
        ).build(),
        CompiledField.Builder(
            name = "agentAddress", 
            type = AgentAddress.type
            , 
        )
        .selections(__agentAddress)
        .build(),
        CompiledField.Builder(
            name = "agentAddressSupport", 
            type = AgentAddressSupport.type.list()
            
        )
        .selections(__agentAddressSupport)
        .build(),
        CompiledField.Builder(
            name = "commissionDeposit", 
            type = Commission.type
            
        )
        .selections(__commissionDeposit)
        .build(),
        CompiledField.Builder(
            name = "commissionWithdraw", 
            type = Commission.type
            
        )
        .selections(__commissionWithdraw)
        .build(),
        CompiledField.Builder(
            name = "currencyAbbreviation", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "hasAmountsWithDecimal", 
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "legalGroupId", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "limitWithoutKYC", 
            type = GraphQLFloat.type
            
        ).build(),
        CompiledField.Builder(
            name = "minDepositAmountInCurrency", 
            type = GraphQLFloat.type
            
        ).build(),
        CompiledField.Builder(
            name = "maxDepositAmountInCurrency", 
            type = GraphQLFloat.type
            
        ).build(),
        CompiledField.Builder(
            name = "paymentMethod", 
            type = PaymentMethod.type
            
        )
        .selections(__paymentMethod)
        .build(),
        CompiledField.Builder(
            name = "transactionIdentifier", 
            type = TransactionIdentifier.type
            , 
        )
        .selections(__transactionIdentifier)
        .build(),
        CompiledField.Builder(
            name = "userAddress", 
            type = UserAddress.type
            , 
        )
        .selections(__userAddress)
        .build(),
        CompiledField.Builder(
            name = "userAddressSupport", 
            type = UserAddress.type
            
        )
        .selections(__userAddressSupport)
        .build()
    )
    __result
  }
  
  /**
   * This is the public entry point: the processor field with its argument id bound to the
   * countryId variable, so whatever value the caller supplies as countryId is sent as id.
   * __processor is already initialised because it is declared above this property.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "processor", 
          type = Processor.type
          , 
      )
      .arguments(listOf(CompiledArgument.Builder(name = "id", value =
          CompiledVariable("countryId")
          ).build()
      ))
      .selections(__processor)
      .build()
  )
}
