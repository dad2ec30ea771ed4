/*
 * Prepares stack traces for logging. filterStackTrace cuts away the frames that belong to XLog or
 * a given internal package, then keeps at most depth frames; getStackTraceString prints a
 * throwable's trace to a string.
 */
package app.stacktrace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import com.elvishew.xlog.XLog;

public class StackTraces {
	/**
	 * Package of XLog including the trailing dot, so "com.elvishew.xlog.XLog" gives "com.elvishew.xlog.".
	 */
	private static final String packagePrefix;

	static {
		String className = XLog.class.getName();
		int lastIndex = className.lastIndexOf('.');
		packagePrefix = className.substring(0, lastIndex + 1);
	}

	/**
	 * A depth of zero or less keeps the whole stack; otherwise 10 frames with depth 3 give the
	 * first 3.
	 */
	private static StackTraceElement[] truncate(StackTraceElement[] stack, int depth) {
		int destSize = stack.length;
		if (depth > 0) {
			destSize = Math.min(depth, destSize);
		}
		StackTraceElement[] truncated = new StackTraceElement[destSize];
		System.arraycopy(stack, 0, truncated, 0, destSize);
		return truncated;
	}

	public static StackTraceElement[] filterStackTrace(StackTraceElement[] stack
			, String internalPackage, int depth) {
		stack = skipInternalFrames(stack, internalPackage);
		stack = truncate(stack, depth);
		return stack;
	}

	private static StackTraceElement[] skipInternalFrames(StackTraceElement[] stack
			, String internalPackage) {
		int stackSize = stack.length;
		int internalPackageLength = -1;
		// Scanning from the bottom finds the outermost matching frame, and everything up to it is
		// dropped. For [xlog, xlog, app, xlog, main] the match is index 3, leaving only main; with
		// no match nothing is dropped.
		for (int i = stackSize - 1; i >= 0; i--) {
			String traceClass = stack[i].getClassName();
			if (traceClass.startsWith(packagePrefix)
					|| (internalPackage != null && traceClass.startsWith(internalPackage))) {
				internalPackageLength = i + 1;
				break;
			}
		}
		if (internalPackageLength < 0) {
			internalPackageLength = 0;
		}
		int userStackSize = stackSize - internalPackageLength;
		StackTraceElement[] userStack = new StackTraceElement[userStackSize];
		System.arraycopy(stack, internalPackageLength, userStack, 0, userStackSize);
		return userStack;
	}

	public static String getStackTraceString(Throwable tr) {
		if (tr == null) {
			return "";
		}
		// Any UnknownHostException in the cause chain gives an empty string instead of a trace.
		for (Throwable ex = tr; ex != null; ex = ex.getCause()) {
			if (ex instanceof UnknownHostException) {
				return "";
			}
		}
		String ret = "";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		pw.flush();
		ret = sw.toString();
		return ret;
	}
}
