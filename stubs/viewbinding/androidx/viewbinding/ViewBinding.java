// Stand-in for androidx.viewbinding, which no registry here serves: only what the bindings call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout; getRoot is the layout's outermost view. */
public interface ViewBinding {
  View getRoot();
}
