/*
 * Shows order issues as RecyclerView rows and reports taps on a row or its edit button by adapter
 * position. The adapter keeps the caller's list, not a copy, so changes to that list appear once
 * the caller notifies the adapter. Each ViewHolder sets its listeners once, when it is created,
 * and reads its position only when tapped.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the order issues panel: each issue of the registry, ticked when reported, with its note
 * and an edit button. A tap on the row toggles the issue, the edit button edits its note; both go
 * to the {@link OnIssueClickListener} with the row's position.
 */
public class OrderIssueAdapter extends RecyclerView.Adapter<OrderIssueAdapter.ViewHolder> {

    public interface OnIssueClickListener {
        void onItemClick(int index);

        void onEditClick(int index);
    }

    private final List<OrderIssueEntity> issues;
    private final OnIssueClickListener listener;

    public OrderIssueAdapter(List<OrderIssueEntity> issues, OnIssueClickListener listener) {
        this.issues = issues;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOrderIssueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderIssueEntity issue = issues.get(position);
        holder.binding.nameText.setText(issue.getIssueName());
        // The box is not clickable, so it changes only when the row is bound again from the issue.
        holder.binding.checkBox.setChecked(issue.getChecked());
        String description = issue.getDescription();
        holder.binding.descriptionText.setText(description);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty note collapses its
        // line instead of leaving a blank gap.
        holder.binding.descriptionText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        // Unticked issues hide the edit button, so a note can be edited from this row only after
        // the issue is ticked.
        holder.binding.editButton.setVisibility(issue.getChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOrderIssueBinding binding;

        ViewHolder(ItemOrderIssueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Left unclickable so the box does not toggle on its own; the tap falls through to the
            // container's listener instead.
            binding.checkBox.setClickable(false);
            binding.container.setOnClickListener(v -> {
                // Read at tap time because rows shift after inserts and removals; NO_POSITION, for
                // example while the row is being removed, drops the tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            });
            binding.editButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onEditClick(position);
                }
            });
        }
    }
}
