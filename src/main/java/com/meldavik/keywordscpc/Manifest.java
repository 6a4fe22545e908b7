/*
 * Holds one constant string that names a C2D_MESSAGE permission.
 */
package com.meldavik.keywordscpc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.keywordscpc.permission.C2D_MESSAGE";
    }
}
