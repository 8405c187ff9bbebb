package com.torranix.ui.custom_views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ImmutableWrapper
import unnamed.qx3

internal enum class SuggestedFontSizesStatus {
    /** The following suggested font sizes are valid and can be used directly */
    VALID,

    /** The suggested font sizes are not of the expected format */
    INVALID,

    UNKNOWN;

    companion object {
        val ImmutableWrapper<List<qx3>>.rememberSuggestedFontSizesStatus: SuggestedFontSizesStatus
            @Composable get() = remember(this) {
                value.computeStatus()
            }

        /**
         * Empty lists, any entry with j false, or entries not already ascending by h give INVALID;
         * equal h values still count as sorted. UNKNOWN never comes from here.
         */
        fun List<qx3>.computeStatus(): SuggestedFontSizesStatus =
            if (
                isEmpty() ||
                !all { it.j } ||
                sortedWith(Comparator<qx3> { o1, o2 ->
                    compareValues(o1.h, o2.h)
                }) != this
            ) INVALID else VALID
    }
}
