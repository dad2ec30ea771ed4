package com.calledex.agency.seal.mvp.view.widget.spinner;

/**
 * Where the text of the spinner's list rows sits.
 */
public enum PopUpTextAlignment {
    START,
    END,
    CENTER
}
