/*
 * Declares an empty public class with no members.
 */
package com.drararen.svc.widght;

public class test {
}
