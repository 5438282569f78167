/*
 * Reuses BaseModel unchanged, adding no fields, for replies read through inherited members only.
 */
package com.drararen.svc.model;

public class ExitBean extends BaseModel{

}
