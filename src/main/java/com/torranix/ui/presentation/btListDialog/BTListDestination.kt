/*
 * Bluetooth list dialog destinations, sent as BTState; Initial is the only one.
 */
package com.torranix.ui.presentation.btListDialog

sealed class BTListDestination : BTState {
    object Initial : BTListDestination()
}
