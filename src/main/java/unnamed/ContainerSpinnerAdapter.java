package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner of containers. With showCode the serial number follows the name ("Skip 8yd - 1234") in
 * both the closed view and the dropdown rows; a dummy container shows its name only.
 */
public class ContainerSpinnerAdapter extends ArrayAdapter<Container> {
    public List<Container> items;
    public boolean showCode;

    public ContainerSpinnerAdapter(Context context, int textViewResourceId, List<Container> items, boolean showCode) {
        super(context, textViewResourceId, items);
        // The same list is handed to ArrayAdapter, so positions index both alike.
        this.items = items;
        this.showCode = showCode;
    }

    public final String getContainerName(Container container) {
        if (!container.getDummy() && showCode) {
            return container.getName() + " - " + container.getSerialNumber();
        }
        return container.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setText(getContainerName(items.get(position)));
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setText(getContainerName(items.get(position)));
        return label;
    }

    @Override
    public long getItemId(int position) {
        // The container id, not the position.
        return items.get(position).getId();
    }
}
