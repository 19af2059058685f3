/*
 * Holds the package-prefixed C2D_MESSAGE permission name as a string constant.
 */
package com.velmerex.lwp.paulwalker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velmerex.lwp.paulwalker.permission.C2D_MESSAGE";
    }
}
