/*
 * Text field that shows its content in space-separated groups of four characters, as for card
 * numbers, while toString returns the text without the spaces. A TextWatcher reformats the whole
 * text whenever its length grows or shrinks, then moves the cursor to step over an inserted space.
 * A paste flag set from the context menu makes the cursor jump to the end after the next reformat.
 */
package com.calledex.agency.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 说明：默认为4位一分组
 */
public class CardEditText extends ClearEditText {
    private int groupSize = 4;
    private String separator = " ";
    /**
     * Set by the paste menu action and cleared by the watcher after it moves the cursor to the
     * end.
     */
    private boolean pasted = false;

    public CardEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWatcher();
    }

    void initWatcher() {
        addTextChangedListener(new GroupingTextWatcher());
    }

    /**
     * Removes every separator; for example, 1234 5678 becomes 12345678.
     */
    public String stripSeparator(String text) {
        if (text.indexOf(separator) == -1) {
            return text;
        }
        return text.replace(separator, "");
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            pasted = true;
        }
        return super.onTextContextMenuItem(id);
    }

    class GroupingTextWatcher implements TextWatcher {
        /**
         * Length before the edit, captured in beforeTextChanged and compared with the length after
         * it.
         */
        int lastLength = 0;
        int currentLength = 0;
        int selectionPosition = 0;
        /**
         * True while applyFormat calls setText, so the nested afterTextChanged returns instead of
         * formatting again.
         */
        boolean formatting = false;

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            lastLength = charSequence.length();
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Read before the formatting check, so the nested call during setText leaves
            // currentLength at the formatted length that clampPosition uses.
            currentLength = editable.length();

            if (formatting) {
                return;
            }

            // Typing 5 after 1234 gives 12345 with the cursor at 5; the text becomes 1234 5, and
            // since 5 % 5 is 0 the cursor moves to 6, past the new space. Edits that keep the
            // length unchanged are not reformatted.
            if (lastLength < currentLength) {
                selectionPosition = getSelectionEnd();
                applyFormat(editable.toString());
                if ((selectionPosition % (groupSize + 1)) == 0) {
                    CardEditText.this.setSelection(clampPosition(selectionPosition + 1));
                } else {
                    CardEditText.this.setSelection(clampPosition(selectionPosition));
                }
            } else if (lastLength > currentLength) {
                selectionPosition = getSelectionEnd();
                applyFormat(editable.toString());
                // When deleting, a cursor at a multiple of groupSize + 1 steps back one place, to
                // before the space.
                if ((selectionPosition % (groupSize + 1)) == 0) {
                    CardEditText.this.setSelection(clampPosition(selectionPosition - 1));
                } else {
                    CardEditText.this.setSelection(clampPosition(selectionPosition));
                }
            }

            if (pasted) {
                pasted = false;
                CardEditText.this.setSelection(CardEditText.this.getText().length());
            }
        }

        private void applyFormat(String t) {
            formatting = true;
            CardEditText.this.setText(formatText(t));
            formatting = false;
        }

        /**
         * Keeps the cursor between 0 and the length of the formatted text.
         */
        private int clampPosition(int pos) {
            if (pos < 0) {
                return 0;
            } else if (pos > currentLength) {
                return currentLength;
            }

            return pos;
        }

        /**
         * Strips the separators and splits the text again into groups, with no trailing separator:
         * 123456789 becomes 1234 5678 9.
         */
        private String formatText(String text) {
            String _text = stripSeparator(text);
            StringBuilder stringBuilder = new StringBuilder();
            int textLength = _text.length();


            for (int i = 0; i < textLength; ) {
                int start = i;
                i = i + groupSize;

                if (i > textLength) {
                    i = textLength;
                }

                stringBuilder.append(_text.subSequence(start, i));
                if (i < textLength) {
                    stringBuilder.append(separator);
                }
            }

            return stringBuilder.toString();
        }
    }

    @Override
    public String toString() {
        return stripSeparator(getText().toString());
    }
}
