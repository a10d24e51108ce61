/*
 * An ArrayList of strings that adds two any-match queries over its items. Each scans in list order
 * and returns true at the first hit, so an empty list yields false.
 */
package com.telratro.appapi.utils;

import java.util.ArrayList;

public class StringList extends ArrayList<String> {

    private static final long serialVersionUID = -3598847619395977488L;

    public boolean containsIgnoreCase(String string) {
        for (String item : this) {
            if (item.compareToIgnoreCase(string) == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean matches(String regex) {
        for (String item : this) {
            if (item.matches(regex)) {
                return true;
            }
        }
        return false;
    }

}
