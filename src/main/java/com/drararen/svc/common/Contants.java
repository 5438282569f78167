package com.drararen.svc.common;

/**
 * App-wide settings.
 */
public class Contants {
    /**
     * Live-video application id, a deployment setting (system property svc.aliappid).
     */
    public static String ALIAPPID = System.getProperty("svc.aliappid", "");
}
