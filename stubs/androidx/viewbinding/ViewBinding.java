// Stand-in for androidx.viewbinding's ViewBinding (not served by a registry): the one member the
// committed binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding of a layout's views, reached from its root view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
