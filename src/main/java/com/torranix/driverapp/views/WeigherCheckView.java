/*
 * Shows the state of a weigher link as a traffic light, a status word and a name, with a refresh
 * button that can be swapped for a spinner. The state comes from two fields: docked, which callers
 * set, and weigherName, set through updateDisplay. A non-blank name shows ready; otherwise docked
 * shows docked, and neither shows disconnected. Refresh clicks go to the listener the owner sets.
 * Both constructors inflate and bind through init before any field is used.
 */
package com.torranix.driverapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.ColorStateLists;
import unnamed.ObjectUtils;
import unnamed.Cancellable;

public class WeigherCheckView extends LinearLayout implements Cancellable.Callback {
    public WeigherCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_weigher_check, this, true);
        ButterKnife.bind(this, this);

        // Starts with docked false and a blank name, which updateDisplay shows as disconnected.
        docked = false;
        updateDisplay("");
        tvConnectionType.setText("");
    }

    /**
     * Set by the owner; a refresh click with no listener set does nothing.
     */
    public RefreshListener listener;

    @BindView(R.id.btnRefresh)
    public ButtonAssets btnRefresh;

    @BindView(R.id.ivTrafficLight)
    public ImageView ivTrafficLight;

    @BindView(R.id.tvConnectionType)
    public DINBoldTextView tvConnectionType;

    @BindView(R.id.tvStatus)
    public DINBoldTextView tvStatus;

    @BindView(R.id.tvName)
    public DINBoldTextView tvName;

    @BindView(R.id.pbRefresh)
    public ProgressBar pbRefresh;

    /**
     * Changing this does not redraw anything; the display only reflects it on the next
     * updateDisplay call.
     */
    public boolean docked;
    public String weigherName;

    /**
     * Needs both the dock and a non-blank name, whereas updateDisplay shows ready for any name
     * even while docked is false.
     */
    public boolean isFullyConnected() {
        return (docked && hasName());
    }

    public boolean hasName() {
        return ObjectUtils.isNotBlank(weigherName);
    }

    /**
     * showRefresh and showProgress are opposites. The hidden one is set INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    public void showRefresh() {
        btnRefresh.setVisibility(VISIBLE);
        pbRefresh.setVisibility(INVISIBLE);
        pbRefresh.setIndeterminate(false);
    }

    public void showProgress() {
        btnRefresh.setVisibility(INVISIBLE);
        pbRefresh.setVisibility(VISIBLE);
        pbRefresh.setIndeterminate(true);
    }

    /**
     * A name always wins over docked. With a blank name, docked picks yellow or red, and the name
     * view falls back to the none string set just above.
     */
    public void updateDisplay(String weigherName) {
        this.weigherName = weigherName;
        tvName.setText(R.string.none);
        if (ObjectUtils.isNotBlank(weigherName)) {
            ivTrafficLight.setBackgroundResource(R.drawable.street_light_green);
            tvName.setText(this.weigherName);
            tvStatus.setText(R.string.ready);
            tvStatus.setTextColor(ColorStateLists.getColor(getContext(), R.color.GREEN_COLOR));
        } else if (docked) {
            ivTrafficLight.setBackgroundResource(R.drawable.street_light_yellow);
            tvStatus.setText(R.string.docked);
            tvStatus.setTextColor(ColorStateLists.getColor(getContext(), R.color.BLACK_TEXT_COLOR));
        } else {
            ivTrafficLight.setBackgroundResource(R.drawable.street_light_red);
            tvStatus.setText(R.string.disconnected);
            tvStatus.setTextColor(ColorStateLists.getColor(getContext(), R.color.RED_COLOR));
        }

        // Applied on every call, after whichever branch set the status text.
        tvStatus.setAllCaps(true);
    }

    public WeigherCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public interface RefreshListener {
        void onRefresh(WeigherCheckView view);
    }
}
