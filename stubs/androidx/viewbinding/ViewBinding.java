/*
 * Stand-in for androidx.viewbinding:viewbinding (not served: it is published only on Google's
 * Android repository, not Maven Central): the interface the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

/**
 * A binding's view tree: getRoot returns its outermost view.
 */
public interface ViewBinding {

    View getRoot();
}
