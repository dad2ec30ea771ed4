/*
 * Callback interface whose single method receives the Throwable of a reported error.
 */
package app.pdf.listener;

public interface ErrorListener {

    /**
     * 错误回调
     */
    void onError(Throwable t);
}
