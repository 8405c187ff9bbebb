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
 * Shows a title (hidden when empty) and a message. When dismissible it has an OK button and closes
 * on back; otherwise it stays until the code dismisses it (used as a progress note whose message
 * is updated with {@link #setMessage(String)}).
 */
public class NotesDialog extends Dialog {

    public final TextView titleView;
    public final TextView messageView;
    public final Button okButton;

    public NotesDialog(Context context, String title, String message) {
        this(context, title, message, false);
    }

    public NotesDialog(Context context, String title, String message, boolean dismissible) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        messageView = new TextView(context);
        messageView.setTextSize(16);
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> dismiss());
        root.addView(titleView);
        root.addView(messageView);
        root.addView(okButton);
        setContentView(root);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        okButton.setVisibility(dismissible ? View.VISIBLE : View.GONE);
        setMessage(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
