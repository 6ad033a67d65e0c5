/*
 * Lists the fields a token balance result asks for, as Apollo compiled selections: eight top-level
 * fields, two of which (meta and price) open nested object selections built from the private
 * lists. Object properties initialize in declaration order, so the two private lists sit above
 * __root and are ready when it reads them.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenMeta
import com.lanbetor.graphql.type.TokenPrice


object BalanceFieldsSelections {
    /**
     * Sub-selection for the meta object: ten string fields, and none is wrapped in notNull, so any
     * of them may come back null in a response.
     */
    private val __meta = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "symbol", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "icon", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "iconHexa", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "cover", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "primaryColor", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "primaryColor2", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "secondaryColor", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "secondaryColor2", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "description", 
            type = GraphQLString.type
        ).build()
    )

    /**
     * Sub-selection for the price object; both values are typed as nullable strings rather than
     * numbers, so any numeric parsing is left to the code that reads the data.
     */
    private val __price = listOf(
        CompiledField.Builder(
            name = "lastPrice", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "priceChangePercent", 
            type = GraphQLString.type
        ).build()
    )

    /**
     * Top-level fields in request order; only address and amountRaw are non-null. meta and price
     * attach the lists above through selections(), which tells Apollo which child fields sit
     * beneath those objects; the other six fields are leaves with no sub-selection.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "address", 
            type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "amountInUSD", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "amountRaw", 
            type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "amount", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "decimals", 
            type = GraphQLInt.type
        ).build(), 
        CompiledField.Builder(
            name = "isAvailable", 
            type = GraphQLBoolean.type
        ).build(), 
        CompiledField.Builder(
            name = "meta", 
            type = TokenMeta.type
        ).selections(__meta).build(), 
        CompiledField.Builder(
            name = "price", 
            type = TokenPrice.type
        ).selections(__price).build()
    )
}
