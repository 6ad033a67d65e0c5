package app.ui.design

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.compose2.labelStyle as labelStyleProperty

/** The app's label style (Rubik medium 14 sp) on the Material 3 typography, as a call. */
fun Typography.labelStyle(): TextStyle = labelStyleProperty
