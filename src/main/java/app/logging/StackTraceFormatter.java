/*
 * Formats a logged throwable as one line built from its top stack frame. It falls back to
 * StackTraces.getStackTraceString when there is no throwable, no frame or a null frame.
 */
package app.logging;

import app.stacktrace.StackTraces;
import com.elvishew.xlog.formatter.message.throwable.ThrowableFormatter;

public class StackTraceFormatter implements ThrowableFormatter {

    @Override
    public String format(Throwable throwable) {
        if (throwable != null) {
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            if (stackTraceElements.length > 0) {
                StackTraceElement element = stackTraceElements[0];
                if (element != null) {
                    String format = "[%s:%s][%s][%s]";
                    return String.format(format, element.getClassName(), element.getMethodName(), element.getLineNumber(), throwable.getMessage());
                }
            }
        }
        return StackTraces.getStackTraceString(throwable);
    }
}
