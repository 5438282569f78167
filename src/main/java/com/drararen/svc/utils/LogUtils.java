/*
 * Declares an empty utility class with no fields or methods.
 */
package com.drararen.svc.utils;

public class LogUtils {
}
