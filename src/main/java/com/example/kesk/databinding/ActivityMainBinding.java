/*
 * Holds typed references to the views of one inflated screen layout whose root is a FrameLayout,
 * so callers read fields instead of searching by id. Every instance comes from bind. Each inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * id in a fixed order, then either builds an instance holding all of them or throws naming the
 * first id it could not find. All fields are final, so each keeps pointing at the same view for
 * the life of the instance.
 */
package com.example.kesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kesk.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The constructor is private and only bind calls it, so each instance is tied to exactly one
 * inflated tree: the one whose root was passed to bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; it is private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNewSearch;

  @NonNull
  public final Button btnSorgula;

  @NonNull
  public final ConstraintLayout cardArea;

  @NonNull
  public final ImageView cardBgLogo;

  @NonNull
  public final View divider;

  /**
   * The three text inputs are declared as TextInputEditText, so a view under one of these ids that
   * has another class fails in bind with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etAd;

  @NonNull
  public final TextInputEditText etSoyad;

  @NonNull
  public final TextInputEditText etTc;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivMemberPhoto;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout leftCol;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final RecyclerView rvBorcListesi;

  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvNameSurname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegDate;

  @NonNull
  public final TextView tvStatBadge;

  @NonNull
  public final TextView tvTcDisplay;

  @NonNull
  public final TextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDonation;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnNewSearch,
      @NonNull Button btnSorgula, @NonNull ConstraintLayout cardArea, @NonNull ImageView cardBgLogo,
      @NonNull View divider, @NonNull TextInputEditText etAd, @NonNull TextInputEditText etSoyad,
      @NonNull TextInputEditText etTc, @NonNull ImageView ivLoginLogo,
      @NonNull ImageView ivMemberPhoto, @NonNull ImageView ivSplashLogo,
      @NonNull LinearLayout leftCol, @NonNull LinearLayout loginContainer,
      @NonNull ConstraintLayout main, @NonNull LinearLayout resultContainer,
      @NonNull RecyclerView rvBorcListesi, @NonNull ConstraintLayout splashContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvDuration, @NonNull TextView tvEmail,
      @NonNull TextView tvJob, @NonNull TextView tvMemberNo, @NonNull TextView tvNameSurname,
      @NonNull TextView tvPhone, @NonNull TextView tvRegDate, @NonNull TextView tvStatBadge,
      @NonNull TextView tvTcDisplay, @NonNull TextView tvTotalDebt,
      @NonNull TextView tvTotalDonation) {
    // Plain assignments only; building an instance changes nothing in the view tree.
    this.rootView = rootView;
    this.btnNewSearch = btnNewSearch;
    this.btnSorgula = btnSorgula;
    this.cardArea = cardArea;
    this.cardBgLogo = cardBgLogo;
    this.divider = divider;
    this.etAd = etAd;
    this.etSoyad = etSoyad;
    this.etTc = etTc;
    this.ivLoginLogo = ivLoginLogo;
    this.ivMemberPhoto = ivMemberPhoto;
    this.ivSplashLogo = ivSplashLogo;
    this.leftCol = leftCol;
    this.loginContainer = loginContainer;
    this.main = main;
    this.resultContainer = resultContainer;
    this.rvBorcListesi = rvBorcListesi;
    this.splashContainer = splashContainer;
    this.tvAddress = tvAddress;
    this.tvDuration = tvDuration;
    this.tvEmail = tvEmail;
    this.tvJob = tvJob;
    this.tvMemberNo = tvMemberNo;
    this.tvNameSurname = tvNameSurname;
    this.tvPhone = tvPhone;
    this.tvRegDate = tvRegDate;
    this.tvStatBadge = tvStatBadge;
    this.tvTcDisplay = tvTcDisplay;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDonation = tvTotalDonation;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, which holds because bind casts the root
   * before constructing.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout params for the root and the
   * result is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout params for the
    // parent's type without adding the view. With attach true, LayoutInflater would return the
    // parent instead, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since the final cast requires it, and the required views are
   * searched for among its descendants.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The label names a plain block, not a loop: a break jumps to the code after it, and only the
    // return inside skips that code.
    missingId: {
      id = R.id.btnNewSearch;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException here rather than being treated as missing.
      Button btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      id = R.id.btnSorgula;
      Button btnSorgula = ViewBindings.findChildViewById(rootView, id);
      if (btnSorgula == null) {
        break missingId;
      }

      id = R.id.cardArea;
      ConstraintLayout cardArea = ViewBindings.findChildViewById(rootView, id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.cardBgLogo;
      ImageView cardBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardBgLogo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAd;
      TextInputEditText etAd = ViewBindings.findChildViewById(rootView, id);
      if (etAd == null) {
        break missingId;
      }

      id = R.id.etSoyad;
      TextInputEditText etSoyad = ViewBindings.findChildViewById(rootView, id);
      if (etSoyad == null) {
        break missingId;
      }

      id = R.id.etTc;
      TextInputEditText etTc = ViewBindings.findChildViewById(rootView, id);
      if (etTc == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.ivMemberPhoto;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.leftCol;
      LinearLayout leftCol = ViewBindings.findChildViewById(rootView, id);
      if (leftCol == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // main is looked up like any other child; it cannot be the root, which the final cast
      // requires to be a FrameLayout.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.rvBorcListesi;
      RecyclerView rvBorcListesi = ViewBindings.findChildViewById(rootView, id);
      if (rvBorcListesi == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvMemberNo;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tvNameSurname;
      TextView tvNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSurname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRegDate;
      TextView tvRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDate == null) {
        break missingId;
      }

      id = R.id.tvStatBadge;
      TextView tvStatBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatBadge == null) {
        break missingId;
      }

      id = R.id.tvTcDisplay;
      TextView tvTcDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTcDisplay == null) {
        break missingId;
      }

      id = R.id.tvTotalDebt;
      TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      // This is the last lookup. Example: if only etTc and tvJob are absent, the block is left at
      // etTc and that is the name the message shows, because tvJob is never checked.
      id = R.id.tvTotalDonation;
      TextView tvTotalDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDonation == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-nine children are found. A missing view is
      // therefore reported before a wrong root type.
      return new ActivityMainBinding((FrameLayout) rootView, btnNewSearch, btnSorgula, cardArea,
          cardBgLogo, divider, etAd, etSoyad, etTc, ivLoginLogo, ivMemberPhoto, ivSplashLogo,
          leftCol, loginContainer, main, resultContainer, rvBorcListesi, splashContainer, tvAddress,
          tvDuration, tvEmail, tvJob, tvMemberNo, tvNameSurname, tvPhone, tvRegDate, tvStatBadge,
          tvTcDisplay, tvTotalDebt, tvTotalDonation);
    }
    // This line is reached only after a break, so id is the id of the absent view; getResourceName
    // turns that number into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so the @NonNull return holds for every
    // caller, and the message carries the resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
