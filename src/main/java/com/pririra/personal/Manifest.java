/*
 * String constants for the app's custom Android permission names, grouped under a nested
 * permission class so other code can refer to them by field.
 */
package com.pririra.personal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pririra.personal.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.pririra.personal.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.pririra.personal.permission.MIPUSH_RECEIVE";
        public static final String personal = "getui.permission.GetuiService.com.pririra.personal";
    }
}
