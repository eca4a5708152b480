/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package me.gardara.githubtrends;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="me.gardara.githubtrends.permission.C2D_MESSAGE";
    }
}
