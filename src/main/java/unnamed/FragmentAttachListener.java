package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {
   /**
    * Receives the attaching fragment and its FragmentManager.
    */
   void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
