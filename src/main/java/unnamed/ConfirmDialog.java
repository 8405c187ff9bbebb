/*
 * Builds a dialog entirely in code: a vertical layout with a title, a message and a row of cancel
 * and confirm buttons. Each way of closing it ends in one call on a single listener. Because
 * ConfirmListener's default methods chain into each other, an implementation can override
 * whichever name it uses and still be reached. setPositiveText and setNegativeText relabel the
 * buttons after construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message, and confirm / cancel buttons. Confirming calls the listener's
 * {@link ConfirmListener#onConfirm()}, cancelling {@link ConfirmListener#onCancel()}, and closing it
 * with back or an outside touch (when cancelable) {@link ConfirmListener#onDismiss()}. The dialog
 * is dismissed before each callback runs.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Callers follow the events under the names they use: onConfirm / onPositive for the confirm
     * button, onCancel / onNegative / onDecline for the cancel button, onDismiss / onClose /
     * onNeutral for closing without a button.
     */
    public interface ConfirmListener {
        /**
         * onConfirm falls through to onPositive, whose default does nothing; overriding onConfirm
         * itself means onPositive is no longer called.
         */
        default void onConfirm() {
            onPositive();
        }

        default void onPositive() {
        }

        /**
         * onCancel passes to onNegative and then to onDecline, so a listener that overrides only
         * onDecline still receives the cancel button.
         */
        default void onCancel() {
            onNegative();
        }

        default void onNegative() {
            onDecline();
        }

        default void onDecline() {
        }

        /**
         * onDismiss passes to onClose and then to onNeutral, the same chaining as the other two
         * events.
         */
        default void onDismiss() {
            onClose();
        }

        default void onClose() {
            onNeutral();
        }

        default void onNeutral() {
        }
    }

    /**
     * Declares no members of its own, so any Listener is handled exactly as a ConfirmListener.
     */
    public interface Listener extends ConfirmListener {
    }

    public final TextView titleView;
    public final TextView messageView;
    public final Button confirmButton;
    public final Button cancelButton;
    private final ConfirmListener listener;

    public ConfirmDialog(Context context, String title, String message, boolean cancelable, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        // Must run before setContentView. The window then has no title bar, and titleView draws
        // the title instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One flag controls both back-press and outside-touch cancelling, so a non-cancelable
        // dialog closes only through its buttons.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; for example, a density of 2.625 gives 16 × 2.625 = 42.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(20);
        messageView = new TextView(context);
        messageView.setTextSize(16);
        root.addView(titleView);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        // Zero width with weight 1 on both buttons splits the row into equal halves.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        // A null or empty title or message hides its view instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(v -> {
            // dismiss does not fire the OnCancelListener, so a button press produces only its own
            // callback and never onDismiss.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Runs when the dialog is cancelled by back or an outside touch. With a null listener,
        // every event is ignored.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setPositiveText(String text) {
        confirmButton.setText(text);
    }

    public void setNegativeText(String text) {
        cancelButton.setText(text);
    }
}
