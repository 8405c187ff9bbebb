package com.torranix.ui.custom_views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import unnamed.ImmutableWrapper

internal enum class SuggestedFontSizesStatus {
    /** The following suggested font sizes are valid and can be used directly */
    VALID,

    /** The suggested font sizes are not of the expected format */
    INVALID,

    UNKNOWN;

    companion object {
        val ImmutableWrapper<List<TextUnit>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            @Composable get() = remember(this) {
                value.computeStatus()
            }

        /**
         * Empty lists, any entry not in sp, or entries not already ascending by value give INVALID;
         * equal values still count as sorted. UNKNOWN never comes from here.
         */
        fun List<TextUnit>.computeStatus(): SuggestedFontSizesStatus =
            if (
                isEmpty() ||
                !all { it.isSp } ||
                sortedWith(Comparator<TextUnit> { o1, o2 ->
                    compareValues(o1.value, o2.value)
                }) != this
            ) INVALID else VALID
    }
}
