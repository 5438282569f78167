/*
 * Empty class with no fields or methods.
 */
package com.drararen.svc.fragment;

public class PaletteBean {

}
