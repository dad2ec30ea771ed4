package app.common;

import java.util.regex.Pattern;

/**
 * Checks that a text is an email address: name@domain.tld.
 */
public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
