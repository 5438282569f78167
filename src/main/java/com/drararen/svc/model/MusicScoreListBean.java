/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.drararen.svc.model;

public class MusicScoreListBean {
}
