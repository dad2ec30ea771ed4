/*
 * Click callback with one method taking the clicked View.
 */
package app.picker;

import android.view.View;

public interface OnViewClickListener {
    void onClick(View v);
}
