package com.lanbetor.common.util

/** The app's string lookup, under the name the view-state mappers take it by. */
typealias StringProvider = Strings
