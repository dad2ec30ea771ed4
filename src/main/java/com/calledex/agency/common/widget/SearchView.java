/*
 * Builds its own horizontal row in code: an edit field, and a cancel link that stays hidden until
 * a session starts. The searching flag makes onStart fire once per session, whether focus or the
 * search key begins it. cancel resets the text, focus, keyboard, link and flag before it tells the
 * listener. Every listener call is skipped while no listener is set.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box of the record screens: typing starts a search session (onStart), the keyboard's
 * search key searches for the typed text (onSearch), and "取消" clears it and ends the session
 * (onCancel).
 */
public class SearchView extends LinearLayout {
    private final EditText editView;
    private final TextView cancelView;
    private OnSearchStatusChangedListener listener;
    private boolean searching;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 8 dp in pixels, and the horizontal padding doubles it, giving 16 dp at the sides
        // and 8 dp at the top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);

        editView = new EditText(context);
        editView.setSingleLine(true);
        editView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#1E6FFF"));
        cancelView.setPadding(padding * 2, padding, 0, padding);
        // GONE takes no width, so the edit field spans the whole row until start shows the link.
        cancelView.setVisibility(GONE);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Focus alone starts the session, before any text is typed; losing focus ends nothing,
        // since only cancel does.
        editView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                start();
            }
        });
        editView.setOnEditorActionListener((v, actionId, event) -> {
            // A key-down Enter from a hardware keyboard searches too, besides the soft keyboard's
            // search action; returning true marks the action handled.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        cancelView.setOnClickListener(v -> cancel());
    }

    public EditText getEditView() {
        return editView;
    }

    public void setOnSearchStatusChangedListener(OnSearchStatusChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns early while a session is on, so later focus changes or searches don't call onStart
     * again.
     */
    private void start() {
        if (searching) {
            return;
        }
        searching = true;
        cancelView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onStart();
        }
    }

    private void search() {
        // The text is trimmed, so a keyword of only spaces counts as empty: nothing starts, and
        // the keyboard stays open.
        String keyword = editView.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        start();
        hideKeyboard();
        if (listener != null) {
            listener.onSearch(keyword);
        }
    }

    /**
     * Runs whether or not a session is on, so onCancel can come without a matching onStart.
     */
    private void cancel() {
        editView.setText("");
        editView.clearFocus();
        hideKeyboard();
        cancelView.setVisibility(GONE);
        searching = false;
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void hideKeyboard() {
        // The field's window token names the window whose soft keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
        }
    }

    public interface OnSearchStatusChangedListener {
        void onStart();

        void onCancel();

        void onSearch(String keyword);
    }

    /**
     * The same callbacks under the name the personal seal records screen uses.
     */
    public interface SearchStatusListener extends OnSearchStatusChangedListener {
    }
}
