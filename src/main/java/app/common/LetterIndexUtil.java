package app.common;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.promeg.pinyinhelper.Pinyin;

public class LetterIndexUtil {
    /**
     * Returns the first character of Pinyin.toPinyin for the name's first character, with its case kept.
     * Returns "#" for an empty name, an empty result, or a first character that is not an ASCII
     * letter.
     */
    public static String getIndexLetter(String name) {
        if (!TextUtils.isEmpty(name)) {
            String pinyin = Pinyin.toPinyin(name.charAt(0));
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
