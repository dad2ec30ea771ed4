package app.common;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.pinyin.a_2;

public class LetterIndexUtil {
    /**
     * Returns the first character of a_2.d for the name's first character, with its case kept.
     * Returns "#" for an empty name, an empty result, or a first character that is not an ASCII
     * letter.
     */
    public static String getIndexLetter(String name) {
        if (!TextUtils.isEmpty(name)) {
            String pinyin = a_2.d(name.charAt(0));
            if (!TextUtils.isEmpty(pinyin)) {
                String firstLetter = String.valueOf(pinyin.charAt(0));
                Pattern compile = Pattern.compile("[a-zA-Z]");
                Matcher matcher = compile.matcher(firstLetter);
                if (matcher.matches()) {
                    return "" + firstLetter;
                }
            }
        }
        return "#";
    }
}
