/*
 * Declares the DBFlow database, its name and its schema version in one annotation.
 */
package com.drararen.svc.Sqlist;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION)
public class AppDataBase {

    public static final String NAME = "AppDataBase";
    /**
     * A table change needs this number raised so that DBFlow upgrades existing databases.
     */
    public static final int VERSION = 1;

}
