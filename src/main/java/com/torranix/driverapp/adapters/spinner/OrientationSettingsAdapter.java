/*
 * Lists screen orientation constants from ActivityInfo in a Spinner and shows each as an
 * upper-cased localized label. Both the closed view and the drop-down turn the Integer at a
 * position into text through formatOrientation. The closed view uses a cached ViewHolder and the
 * drop-down uses ArrayAdapter's own row. getItemId is not overridden, so ArrayAdapter reports the
 * position as the id, and callers map a selection back through orientations.
 */
package com.torranix.driverapp.adapters.spinner;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;

public class OrientationSettingsAdapter extends ArrayAdapter<Integer> {

    public static class ViewHolder {
        @BindView(R.id.dropdownText) public TextView label;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is the same array given to ArrayAdapter. Each element is unboxed to int when formatted,
     * so a null element throws.
     */
    public Integer[] orientations;
    public LayoutInflater inflater;

    public OrientationSettingsAdapter(Context context, int textViewResourceId, Integer[] orientations) {
        super(context, textViewResourceId, orientations);
        this.orientations = orientations;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* An implementation of @link{android.widget.BaseAdapter} to reduce method calls by using
     * a {@link ViewHolder} to place the child views of a convertView into fields and
     * creating a tag on the convertView that is an instance of the {@link ViewHolder} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner_custom, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(formatOrientation(orientations[position]));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The constructor's layout resource must be a CheckedTextView for this cast to succeed.
        CheckedTextView dropdownTextView = (CheckedTextView) super.getDropDownView(position, convertView, parent);
        dropdownTextView.setText(formatOrientation(orientations[position]));

        return dropdownTextView;
    }

    /**
     * Reads strings through getContext, so labels follow that context's resources. toUpperCase
     * uses the default locale, so PORTRAIT shows the portrait string in capitals.
     */
    public final String formatOrientation(int orientation){
        switch (orientation){
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return getContext().getString(R.string.landscape).toUpperCase();
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return getContext().getString(R.string.portrait).toUpperCase();
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                return getContext().getString(R.string.landscape_reverse).toUpperCase();
            // Every value not matched above gets the reverse portrait label, including
            // SCREEN_ORIENTATION_REVERSE_PORTRAIT and also values such as
            // SCREEN_ORIENTATION_SENSOR.
            default:
                return getContext().getString(R.string.portrait_reverse).toUpperCase();
        }
    }
}
