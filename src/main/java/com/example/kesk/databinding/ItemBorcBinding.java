/*
 * Holds typed references to the four text views of one list row layout whose root is a
 * LinearLayout. The inflate overloads build the row and pass its root to bind. bind looks up each
 * text view by id in a fixed order, then either returns an instance or throws naming the first id
 * not found.
 */
package com.example.kesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.kesk.R;

public final class ItemBorcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBorc;

  @NonNull
  public final TextView tvKalan;

  @NonNull
  public final TextView tvOdenen;

  @NonNull
  public final TextView tvTur;

  /**
   * Reachable only from bind, after all four lookups have succeeded.
   */
  private ItemBorcBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBorc,
      @NonNull TextView tvKalan, @NonNull TextView tvOdenen, @NonNull TextView tvTur) {
    this.rootView = rootView;
    this.tvBorc = tvBorc;
    this.tvKalan = tvKalan;
    this.tvOdenen = tvOdenen;
    this.tvTur = tvTur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the row root as the inflater's result. Attaching afterward
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_borc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorcBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tvBorc;
      TextView tvBorc = ViewBindings.findChildViewById(rootView, id);
      if (tvBorc == null) {
        break missingId;
      }

      id = R.id.tvKalan;
      TextView tvKalan = ViewBindings.findChildViewById(rootView, id);
      if (tvKalan == null) {
        break missingId;
      }

      id = R.id.tvOdenen;
      TextView tvOdenen = ViewBindings.findChildViewById(rootView, id);
      if (tvOdenen == null) {
        break missingId;
      }

      id = R.id.tvTur;
      TextView tvTur = ViewBindings.findChildViewById(rootView, id);
      if (tvTur == null) {
        break missingId;
      }

      // A row root that is not a LinearLayout fails this cast with ClassCastException, but only
      // once all four text views have been found.
      return new ItemBorcBinding((LinearLayout) rootView, tvBorc, tvKalan, tvOdenen, tvTur);
    }
    // Example: if tvKalan and tvTur are both absent, the block exits at tvKalan, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
