package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
   /**
    * Receives the attaching fragment and its manager of type androidx.fragment.app.i.
    */
   void onAttachFragment(androidx.fragment.app.i fragmentManager, Fragment fragment);
}
