package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * An owner of an [OnBackPressedDispatcher].
 */
interface OnBackPressedDispatcherOwner : LifecycleOwner {
  /**
   * The owned [OnBackPressedDispatcher].
   */
  val onBackPressedDispatcher: OnBackPressedDispatcher
}
