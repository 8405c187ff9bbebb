/*
 * Inflates the weight row layout and binds its issue label, editable weight field and number
 * label. Every constructor calls init, so the bound fields are ready once construction ends.
 * Callers assign host and lift directly.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.ui.views.AutoResizeTextViewBold;
import com.torranix.ui.views.ResettingEditText;
import com.torranix.ui.views.custom_fonts.DINBoldTextView;

import unnamed.Lift;

public class WeightView extends LinearLayout {
    @BindView(R.id.tvIssue)
    public AutoResizeTextViewBold tvIssue;

    @BindView(R.id.tvWeight)
    public ResettingEditText tvWeight;

    @BindView(R.id.tvNumber)
    public DINBoldTextView tvNumber;

    public WeightViewHost host;
    public Lift lift;

    public WeightView(Context context) {
        super(context);

        init(context);
    }

    public WeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this LinearLayout. Binding
     * must come after inflation so the ids can be found.
     */
    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_weight, this, true);
        ButterKnife.bind(this, this);
    }

    public interface WeightViewHost {
    }
}
