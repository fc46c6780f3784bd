/*
 * Exposes the C2D_MESSAGE permission name as a nested string constant.
 */
package com.cyvenix.mobile.goonsquad;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String C2D_MESSAGE = "com.cyvenix.mobile.goonsquad.permission.C2D_MESSAGE";
    }
}
