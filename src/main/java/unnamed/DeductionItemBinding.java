/*
 * Holds typed references to the views of one deduction list item, so callers need not look them up
 * by id. inflate builds the item layout and hands its root to bind. bind finds the clear button,
 * weight input, grade text and kg text among the root's children, and fails with a
 * NullPointerException naming the first id it cannot find. The root RelativeLayout fills both
 * rootView and deductionLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torranix.ui.views.ButtonAssets;
import com.torranix.ui.views.ResettingEditText;
import com.torranix.ui.views.custom_fonts.DINMediumTextView;
import com.torranix.ui.views.custom_fonts.DINRegularTextView;

public final class DeductionItemBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ButtonAssets buttons;

    @NonNull
    public final ResettingEditText weightInput;

    @NonNull
    public final RelativeLayout deductionLayout;

    @NonNull
    public final DINMediumTextView gradeText;

    @NonNull
    public final DINRegularTextView kgText;

    public DeductionItemBinding(@NonNull RelativeLayout rootView, @NonNull ButtonAssets buttons, @NonNull ResettingEditText weightInput, @NonNull RelativeLayout deductionLayout, @NonNull DINMediumTextView gradeText, @NonNull DINRegularTextView kgText) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.weightInput = weightInput;
        this.deductionLayout = deductionLayout;
        this.gradeText = gradeText;
        this.kgText = kgText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the item root itself rather than the
        // parent, which bind needs; attaching is done by hand below when asked.
        View root = inflater.inflate(R.layout.item_deduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout: it is cast without a check once all four children are
     * found, so any other type throws ClassCastException.
     */
    @NonNull
    public static DeductionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a break leaves this block, id still
        // holds the resource that was not found, and the message below can name it.
        missingId: {
            id = ResourceIds.btnClear;
            ButtonAssets buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = ResourceIds.etWeight;
            ResettingEditText weightInput = ViewBindings.findChildViewById(rootView, id);
            if (weightInput == null) {
                break missingId;
            }

            id = ResourceIds.tvGrade;
            DINMediumTextView gradeText = ViewBindings.findChildViewById(rootView, id);
            if (gradeText == null) {
                break missingId;
            }

            id = ResourceIds.tvKg;
            DINRegularTextView kgText = ViewBindings.findChildViewById(rootView, id);
            if (kgText == null) {
                break missingId;
            }

            // The root view also serves as the deduction layout
            return new DeductionItemBinding((RelativeLayout) rootView, buttons, weightInput, (RelativeLayout) rootView, gradeText, kgText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
