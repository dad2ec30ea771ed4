/*
 * Sorts platforms for an indexed list. The index letter, upper-cased so that case does not split
 * groups, decides first, and only platforms in the same letter group are compared by name.
 */
package comparator;

import app.common.LetterIndexUtil;

import com.calledex.agency.connection.bean.PlatformBean;

import java.util.Comparator;

/**
 * Orders platforms by the index letter of their name (A-Z, "#" last), then by name.
 */
public class PlatformComparator implements Comparator<PlatformBean> {

    @Override
    public int compare(PlatformBean o1, PlatformBean o2) {
        String letter1 = LetterIndexUtil.getIndexLetter(o1.platformName).toUpperCase();
        String letter2 = LetterIndexUtil.getIndexLetter(o2.platformName).toUpperCase();
        if (!letter1.equals(letter2)) {
            // When the letters differ, a "#" group sorts after every other letter, whichever side
            // it is on.
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        // A null name counts as empty and so sorts first within its letter group; the name
        // comparison is case-sensitive.
        String name1 = o1.platformName == null ? "" : o1.platformName;
        String name2 = o2.platformName == null ? "" : o2.platformName;
        return name1.compareTo(name2);
    }
}
