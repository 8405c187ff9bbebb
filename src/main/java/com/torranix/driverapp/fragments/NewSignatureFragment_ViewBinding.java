/*
 * Connects the inflated signature layout to NewSignatureFragment's view fields, sends every bound
 * button's clicks to the fragment's single onClick, and mirrors typing in the name field into
 * printName. Views found with findRequiredView must exist in the layout. The rest are looked up
 * with findViewById, may be absent in some layouts, and get a click listener only when found.
 * unbind detaches the text watcher and nulls every field it assigned, which is why the fragment
 * null-checks several of them.
 */
package com.torranix.driverapp.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.DoodleView;
import com.torranix.driverapp.views.VerticalTextView;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class NewSignatureFragment_ViewBinding implements Unbinder {
   /**
    * Kept as a field so unbind can remove exactly this watcher from the EditText.
    */
   public TextWatcher printNameWatcher;
   private NewSignatureFragment target;

   public NewSignatureFragment_ViewBinding(final NewSignatureFragment target, View source) {
      this.target = target;
      View view;

      //region btnClearSignature (field 'btnClearSignature'), ivCurrentSignature, svSignatureView, rlSignatureHolder
      target.btnClearSignature = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.btnClearSignature, "field 'btnClearSignature'"),
         R.id.btnClearSignature, "field 'btnClearSignature'", ButtonAssets.class);
      // Each click listener forwards to target.onClick, which tells the buttons apart by view id.
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      target.ivCurrentSignature = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ivCurrentSignature,
         "field 'ivCurrentSignature'"), R.id.ivCurrentSignature, "field 'ivCurrentSignature'",
         ImageView.class);
      target.svSignatureView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.svSignatureView, "field 'svSignatureView'"),
         R.id.svSignatureView, "field 'svSignatureView'",
         DoodleView.class);
      // Bound as an optional view; findViewById returns null if the layout lacks rlHolder.
      RelativeLayout signatureHolder = ViewFinder.castView(source.findViewById(R.id.rlHolder),
         R.id.rlHolder, "field 'rlSignatureHolder'",
         RelativeLayout.class);
      //endregion

      target.rlSignatureAgreement = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlSignatureAgreement,
         "field 'rlSignatureAgreement'"), R.id.rlSignatureAgreement,
         "field 'rlSignatureAgreement'", ConstraintLayout.class);

      //region tvAgreementUrl
      target.tvAgreementUrl = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.tvAgreementUrl, "field 'tvAgreementUrl'"),
         R.id.tvAgreementUrl, "field 'tvAgreementUrl'",
         DINMediumTextView.class);
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      //endregion

      target.rlDisableSignature = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rlDisableSignature,
         "field 'rlDisableSignature'"), R.id.rlDisableSignature, "field 'rlDisableSignature'",
         RelativeLayout.class);

      //region etPrintName (field 'etPrintName'), printNameWatcher
      target.etPrintName = ViewFinder.castView(view = ViewFinder.findRequiredView(source, R.id.etPrintName,
         "field 'etPrintName' and method 'onTextChanged'"), R.id.etPrintName, "field 'etPrintName'",
         EditText.class);

      // Only onTextChanged does work: it copies the full text into printName on each change. So
      // the fragment's own setText in updatePrintName also flows back through here.
      TextWatcher printNameWatcher = this.printNameWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable p0) {
         }

         @Override
         public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int count, int after) {
            target.printName = s.toString();
         }
      };
      ((TextView) view).addTextChangedListener(printNameWatcher);
      //endregion

      //region btnClearPrintName (field 'btnClearPrintName'), btnConfirm, llFooter
      if ((view = source.findViewById(R.id.btnClearPrintName)) != null) {
         view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
               target.onClick(view);
            }
         });
      }
      target.btnClearPrintName = ViewFinder.castView(view, R.id.btnClearPrintName,
         "field 'btnClearPrintName'", ButtonAssets.class);

      // btnConfirm may be absent, which is why the fragment checks it for null before toggling
      // visibility.
      if ((view = source.findViewById(R.id.btnConfirm)) != null) {
         view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
               target.onClick(view);
            }
         });
      }
      target.btnConfirm = ViewFinder.castView(view, R.id.btnConfirm, "field 'btnConfirm'",
         ButtonAssets.class);

      // The footer is optional; updateButtonVisibility toggles it only when present.
      target.llFooter = ViewFinder.castView(source.findViewById(R.id.llFooter),
         R.id.llFooter, "field 'llFooter'", ConstraintLayout.class);
      //endregion

      //region btnCloseKeyboard, btnCloseSignature
      if ((view = source.findViewById(R.id.btnCloseKeyboard)) != null) {
         view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
               target.onClick(view);
            }
         });
      }
      target.btnCloseKeyboard = ViewFinder.castView(view,
         R.id.btnCloseKeyboard,
         "field 'btnCloseKeyboard'",
         ButtonAssets.class);
      target.btnCloseSignature = ViewFinder.castView(source.findViewById(R.id.btnCloseSignature),
         R.id.btnCloseSignature, "field 'btnCloseSignature'",
         ButtonAssets.class);
      //endregion

      //region btnCancel
      if ((view = source.findViewById(R.id.btnCancel)) != null) {
         view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
               target.onClick(view);
            }
         });
      }
      target.btnCancel = ViewFinder.castView(view, R.id.btnCancel, "field 'btnCancel'",
         ButtonAssets.class);

      target.tvHerebyVertical = ViewFinder.castView(source.findViewById(R.id.tvHerebyVertical),
         R.id.tvHerebyVertical, "field 'tvHerebyVertical'",
         VerticalTextView.class);
      target.tvHerebyHorizontal = ViewFinder.castView(source.findViewById(R.id.tvHerebyHorizontal),
         R.id.tvHerebyHorizontal, "field 'tvHerebyHorizontal'",
         DINMediumTextView.class);
      //endregion

      target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvSignatureTitle, "field 'tvTitle'"),
         R.id.tvSignatureTitle, "field 'tvTitle'",
         DINBoldTextView.class);

      // btnAgree has no field. It is only wired for clicks, which set agreed and notify the
      // listener.
      if ((view = source.findViewById(R.id.btnAgree)) != null) {
         view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
               target.onClick(view);
            }
         });
      }
   }

   /**
    * Nulling target first makes a second call return early. The watcher is removed while
    * etPrintName is still set, so typing after unbind cannot write into the fragment.
    */
   @Override
   public void unbind() {
      NewSignatureFragment target = this.target;
      if (target == null) {
         return;
      }
      this.target = null;
      if (target.etPrintName != null && printNameWatcher != null) {
         target.etPrintName.removeTextChangedListener(printNameWatcher);
      }
      printNameWatcher = null;
      target.btnClearSignature = null;
      target.ivCurrentSignature = null;
      target.svSignatureView = null;
      target.rlSignatureAgreement = null;
      target.tvAgreementUrl = null;
      target.rlDisableSignature = null;
      target.etPrintName = null;
      target.btnClearPrintName = null;
      target.btnConfirm = null;
      target.llFooter = null;
      target.btnCloseKeyboard = null;
      target.btnCloseSignature = null;
      target.btnCancel = null;
      target.tvHerebyVertical = null;
      target.tvHerebyHorizontal = null;
      target.tvTitle = null;
   }
}
