/*
 * Builds one character-sequence key from a scope, version, page and date.
 */
package cachekey;

public interface KeyFormatter {
    CharSequence format(long scope, int version, String page, String date);
}
