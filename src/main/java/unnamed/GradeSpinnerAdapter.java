/*
 * Lets a spinner select grades by their registry id. ArrayAdapter builds and recycles each row
 * from the given resource, then setName writes the grade's name over the text ArrayAdapter put
 * there.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner rows of the grades: each shows its name, and its id is the item id (so the spinner's
 * selected item id is the grade's id).
 */
public class GradeSpinnerAdapter extends ArrayAdapter<Grade> {

    public GradeSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<Grade> items) {
        super(context, resource, items);
    }

    @Override
    public long getItemId(int position) {
        Grade item = getItem(position);
        // -1 marks a position whose list entry is null.
        return item != null ? item.getId() : -1;
    }

    @Override
    public boolean hasStableIds() {
        // The stable ids are the grade ids, so the list should not hold two grades with the same
        // id.
        return true;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    private View setName(View view, int position) {
        Grade item = getItem(position);
        // Without this, ArrayAdapter would show the Grade's toString, which for this data class
        // lists every field. A view that is not a TextView is returned unchanged.
        if (view instanceof TextView && item != null) {
            ((TextView) view).setText(item.getName());
        }
        return view;
    }
}
