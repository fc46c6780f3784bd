/*
 * Holds the same C2D_MESSAGE permission string as the goonsquad Manifest, under another package.
 */
package com.Company.ProductName;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.cyvenix.mobile.goonsquad.permission.C2D_MESSAGE";
    }
}
