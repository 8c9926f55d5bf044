// Stand-in for the androidx.viewbinding:viewbinding artifact, which no registry here serves:
// the one interface that the library uses, as a generated view binding implements it.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views, generated for each layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
