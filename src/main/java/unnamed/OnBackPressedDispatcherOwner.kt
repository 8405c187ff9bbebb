package unnamed

import androidx.activity.OnBackPressedDispatcher

/**
 * An owner of an [OnBackPressedDispatcher].
 */
interface OnBackPressedDispatcherOwner : ComponentOwner {
  /**
   * The owned [OnBackPressedDispatcher].
   */
  val onBackPressedDispatcher: OnBackPressedDispatcher
}
