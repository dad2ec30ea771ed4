package spinner;

import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

/**
 * Hears the item picked in a NiceSpinner's list, with the index that was selected before.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, int position, int oldPosition);
}
