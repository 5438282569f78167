/*
 * Declares an empty class, holding no fields and defining no methods.
 */
package com.drararen.svc.model;

public class DataMonthBean {
}
