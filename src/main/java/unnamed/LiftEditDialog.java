package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * Edits the weight of one scanned lift row, titled with its one-based position. OK writes the
 * entered weight (blank or unparsable counts as 0) into the entity and reports it through
 * onConfirmed; Cancel, back or an outside tap report onDismissed.
 */
public class LiftEditDialog extends AlertDialog {

    public interface Listener {
        void onDismissed();

        void onConfirmed(RfidLiftEntity entity);
    }

    public final EditText weightInput;

    public LiftEditDialog(Context context, Listener listener, RfidLiftEntity entity, int position) {
        super(context);
        setTitle(String.valueOf(position + 1));
        weightInput = new EditText(context);
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        weightInput.setHint(context.getString(R.string.kg));
        if (entity.getWeight() != 0) {
            weightInput.setText(String.valueOf(entity.getWeight()));
        }
        setView(weightInput);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            int weight;
            try {
                weight = Integer.parseInt(weightInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                weight = 0;
            }
            entity.setWeight(weight);
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirmed(entity);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onDismissed();
            }
        });
    }
}
