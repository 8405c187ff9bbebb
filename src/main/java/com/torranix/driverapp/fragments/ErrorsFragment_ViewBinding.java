package com.torranix.driverapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;

import unnamed.P7;

public class ErrorsFragment_ViewBinding implements Unbinder {
  public ErrorsFragment_ViewBinding(ErrorsFragment target, View source) {
    target.tvNoErrorsInfo = P7.a(P7.b(source, R.id.tvNoErrorsInfo, "field 'tvNoErrorsInfo'"), R.id.tvNoErrorsInfo, "field 'tvNoErrorsInfo'", DINBoldTextView.class);
    target.rvErrors = P7.a(P7.b(source, R.id.rvErrors, "field 'rvErrors'"), R.id.rvErrors, "field 'rvErrors'", RecyclerView.class);
  }
}
