package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows an order's what3words address. The caller passes the three words in the arguments under
 * the what_three_words string as key.
 */
public class What3WordsDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = getString(StringResourceIds.what_three_words);
        String words = requireArguments().getString(title, "");
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                // what3words addresses are written with three leading slashes.
                .setMessage("///" + words)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
