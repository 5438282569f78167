package com.drararen.svc.utils;

import java.util.regex.Pattern;

public class PhoneNumberVerificationUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Whether the text is an 11-digit mainland mobile number. */
    public static boolean IsPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
