/*
 * Shows deductions in a RecyclerView with one editable weight per row. Each row's text watcher
 * puts a weight that differs from the item's own into the position-keyed changes map. It removes
 * that entry again when the weight matches. onBindViewHolder shows an edited weight ahead of the
 * stored one. setItems replaces the list and forgets all edits, but it does not redraw, so the
 * caller must call refresh afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the deductions panel: one per deduction grade, with the weight deducted for it. Edits
 * are kept apart from the items until they are read with {@link #getMergedDeductions()}, so a
 * cancel can drop them with {@link #resetChanges()}.
 */
public class DeductionsAdapter extends RecyclerView.Adapter<DeductionsAdapter.ViewHolder> {

    private final List<Deduction2> items = new ArrayList<>();

    /**
     * Edited weights by row position.
     */
    private final Map<Integer, Integer> changes = new HashMap<>();

    public void setItems(List<Deduction2> deductions) {
        items.clear();
        items.addAll(deductions);
        changes.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void resetChanges() {
        changes.clear();
    }

    public boolean hasChanges() {
        return !changes.isEmpty();
    }

    /**
     * The items with the edited weights written into them.
     */
    public List<Deduction2> getMergedDeductions() {
        // Edits are written into the item objects themselves, so they also change the adapter's
        // own list, and a later resetChanges cannot undo them.
        List<Deduction2> merged = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Deduction2 deduction = items.get(i);
            Integer weight = changes.get(i);
            if (weight != null) {
                deduction.setWeight(weight);
            }
            merged.add(deduction);
        }
        return merged;
    }

    private int weightAt(int position) {
        Integer weight = changes.get(position);
        return weight != null ? weight : items.get(position).getWeight();
    }

    /**
     * Blank or non-numeric text counts as 0, so "" and "12kg" both give a weight of 0.
     */
    private static int parseWeight(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DeductionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Deduction2 deduction = items.get(position);
        holder.binding.gradeText.setText(deduction.getGrade() != null ? deduction.getGrade().getName() : "");
        // bound is false while the field is being set, so the watcher ignores the text this bind
        // writes and records no change.
        holder.bound = false;
        int weight = weightAt(position);
        // A weight of 0 shows as an empty field, and an empty field reads back as 0, so the two
        // stay consistent.
        holder.binding.weightInput.setText(weight > 0 ? String.valueOf(weight) : "");
        holder.bound = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final DeductionItemBinding binding;
        boolean bound;

        ViewHolder(DeductionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.weightInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read at the time of the edit because the holder may since
                    // have been rebound to another row.
                    int position = getBindingAdapterPosition();
                    if (!bound || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int weight = parseWeight(s.toString());
                    // Typing 5 over a stored 5 removes the entry, so hasChanges is true only when
                    // a weight really differs.
                    if (weight != items.get(position).getWeight()) {
                        changes.put(position, weight);
                    } else {
                        changes.remove(position);
                    }
                }
            });
            // Clearing the field goes through the watcher, which records a weight of 0 when the
            // stored weight is not 0.
            binding.buttons.setOnClickListener(v -> binding.weightInput.setText(""));
        }
    }
}
