/*
 * Stand-in for androidx.viewbinding:viewbinding (not served: it is published only on Google's
 * Android repository, not Maven Central): the lookup helper the generated *Binding.bind methods
 * call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first descendant of rootView with this id, searching each direct child's tree in
     * child order. rootView itself is never matched. Returns null when rootView is not a
     * ViewGroup or no descendant has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
