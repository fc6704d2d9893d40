/*
 * a and b overwrite two process-wide static flags, each call replacing the last value; both flags
 * start false.
 */
package com.tuya.smart.splash;

/**
 * Keeps the experience state the splash screen fetched at start.
 */
public class SplashServiceImpl {
    private static boolean experience;
    private static boolean experienceExpire;

    public static void a(boolean isExperience) {
        experience = isExperience;
    }

    public static void b(boolean isExperienceExpire) {
        experienceExpire = isExperienceExpire;
    }
}
