/*
 * Wires one deduction row. It binds tvGrade and etWeight to the holder, adds a text watcher to the
 * weight field and a click listener to the clear button. Every text change creates a
 * DeductionGradesAdapter.WeightChange from the holder's position and the new text. The clear
 * button writes the _0 string into etWeight, and that setText also fires the watcher. unbind
 * undoes all of this and throws if called a second time.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ResettingEditText;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.YT;

public class DeductionGradesAdapter$ViewHolder_ViewBinding implements Unbinder
{
	/**
	 * Kept so that unbind can remove this exact watcher instance.
	 */
	public TextWatcher weightWatcher;

	private DeductionGradesAdapter.ViewHolder target;

	/**
	 * Held apart from target.etWeight so the watcher can still be detached after unbind has nulled
	 * the holder's field.
	 */
	private View etWeightView;

	/**
	 * The holder has no field for the clear button, so only this binding keeps it, for unbind to
	 * drop its listener.
	 */
	private View btnClearView;

	public DeductionGradesAdapter$ViewHolder_ViewBinding(final DeductionGradesAdapter.ViewHolder target, View source)
	{
		this.target = target;
		target.tvGrade = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'"),
				R.id.tvGrade, "field 'tvGrade'", DINMediumTextView.class);

		View view = ViewFinder.findRequiredView(source, R.id.etWeight, "field 'etWeight' and method 'onTextChange'");
		target.etWeight = ViewFinder.castView(view, R.id.etWeight, "field 'etWeight'", ResettingEditText.class);
		this.etWeightView = view;
		this.weightWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				int position = target.g();
				// s is the whole current text, not just the changed span; typing 5 after "12"
				// sends "125".
				DeductionGradesAdapter.WeightChange event = new DeductionGradesAdapter.WeightChange(position, s.toString());
				YT.c().f(event);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		};
		((TextView) view).addTextChangedListener(this.weightWatcher);

		view = ViewFinder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
		this.btnClearView = view;
		view.setOnClickListener(new ViewClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// Writes the _0 string instead of clearing, so this button never leaves the field
				// empty. The setText goes through the watcher and so produces a WeightChange as
				// well.
				target.etWeight.setText(target.etWeight.getContext().getString(R.string._0));
			}
		});
	}

	@Override
	public void unbind()
	{
		DeductionGradesAdapter.ViewHolder target = this.target;
		// Once target is null, a second unbind throws here, so each binding can be unbound only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvGrade = null;
		target.etWeight = null;

		((TextView) etWeightView).removeTextChangedListener(weightWatcher);
		weightWatcher = null;
		etWeightView = null;
		btnClearView.setOnClickListener(null);
		btnClearView = null;
	}
}
