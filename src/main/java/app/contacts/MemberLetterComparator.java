/*
 * Orders members by belongLetter. Values holding at least one ASCII letter sort before values
 * holding none, and all of the latter compare equal. Lettered values compare by their upper-cased
 * strings.
 */
package app.contacts;

import android.text.TextUtils;

import com.calledex.agency.organization.bean.MemberBean;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberLetterComparator implements Comparator<MemberBean> {
    @Override
    public int compare(MemberBean o1, MemberBean o2) {
        if (!hasLetters(o1.belongLetter) && !hasLetters(o2.belongLetter)) {
            return 0;
        }
        if (hasLetters(o1.belongLetter) && !hasLetters(o2.belongLetter)) {
            return -1;
        }
        if (!hasLetters(o1.belongLetter) && hasLetters(o2.belongLetter)) {
            return 1;
        }
        if (o2 == null) {
            return 0;
        }
        // Upper-casing makes the order case-insensitive for plain letters, so "b" and "A" compare
        // as "B" and "A", and A comes first.
        String letter1 = o1.belongLetter.toUpperCase();
        String letter2 = o2.belongLetter.toUpperCase();
        if (letter1 == null || letter2 == null) {
            return 0;
        } else {
            return letter1.compareTo(letter2);
        }
    }

    /**
     * True only for a non-empty string that contains an A–Z or a–z character anywhere, so "#" is
     * false and "#b" is true.
     */
    private boolean hasLetters(String letter) {
        if (!TextUtils.isEmpty(letter)) {
            Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
            Matcher matcher = pattern.matcher(letter);
            return matcher.matches();
        }
        return false;
    }
}
