/*
 * Info dialog fragment whose text comes either from a literal string or from a string resource id.
 * Both factories store the text in the arguments bundle. onCreateDialog reads it back and builds a
 * cancelable AlertDialog with a fixed info icon and title.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class MessageDialogFragment extends DialogFragment {

    public static MessageDialogFragment newInstanceForResId(Context context, int stringResId) {
        // The instance is created by the framework factory, and the text goes into arguments
        // rather than fields so a re-created fragment can rebuild the same dialog.
        MessageDialogFragment fragment = (MessageDialogFragment) Fragment.instantiate(context, MessageDialogFragment.class.getName());

        Bundle args = new Bundle();
        args.putInt("message_res", stringResId);
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDialogFragment newInstanceForMessage(Context context, String message) {
        MessageDialogFragment fragment = (MessageDialogFragment) Fragment.instantiate(context, MessageDialogFragment.class.getName());

        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(DrawableIds2.ic_info_outline);
        builder.setTitle(StringResourceIds.info);
        Bundle arguments = getArguments();
        // With no arguments or no attached activity, the dialog shows only the icon and title.
        if (arguments != null && activity != null) {
            // The literal message is checked first, so if both keys were present the string would
            // win over the resource id.
            if (arguments.containsKey("message")) {
                builder.setMessage(arguments.getString("message"));
            } else if (arguments.containsKey("message_res")) {
                builder.setMessage(activity.getText(arguments.getInt("message_res")));
            }
        }
        builder.setCancelable(true);
        return builder.create();
    }
}
