/*
 * Lists Deduction entries, one row per grade showing its registry name and an editable weight. The
 * list is held by reference; rows are inflated from item_deduction and filled by v. Edits leave
 * the row as WeightChange values built by the row's binding; this adapter never writes them back
 * into grades.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.util.List;

import unnamed.StringUtils;

public class DeductionGradesAdapter extends RecyclerView.e<DeductionGradesAdapter.ViewHolder>
{
	public List<Deduction> grades;

	public DeductionGradesAdapter(List<Deduction> grades)
	{
		this.grades = grades;
	}

	@Override
	public ViewHolder x(ViewGroup parent, int viewType)
	{
		View view = StringUtils.inflate(parent, R.layout.item_deduction, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void v(ViewHolder holder, int position)
	{
		Deduction grade = grades.get(position);
		// getGradeRegistry() is dereferenced without a check, so each Deduction shown needs a
		// non-null registry.
		holder.tvGrade.setText(grade.getGradeRegistry().getName());
		// The holder's text watcher is attached when the holder is built, so this setText also
		// produces a WeightChange for this position with the same text whenever a row is bound.
		holder.etWeight.setText(String.valueOf(grade.getWeight()));
	}

	@Override
	public int p()
	{
		return grades.size();
	}

	@Override
	public long q(int position)
	{
		return grades.get(position).getId();
	}

	public class ViewHolder extends RecyclerView.w
	{
		@BindView(R.id.tvGrade)
		public DINMediumTextView tvGrade;
		@BindView(R.id.etWeight)
		public ResettingEditText etWeight;

		public ViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.a(this, itemView);
		}
	}

	/**
	 * Value pairing a row position with the full new weight text, built by the row binding on each
	 * text change.
	 */
	public static class WeightChange
	{
		public int position;
		public String text;

		public WeightChange(int position, String text)
		{
			this.position = position;
			this.text = text;
		}
	}
}
