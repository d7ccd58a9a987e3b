/*
 * Stores string settings as key/value rows in one SQLite table named setting, with the key as
 * primary key. putValue checks for an existing row and then updates or inserts, and an empty value
 * becomes a remove, so empty strings are never stored. getValue, putValue and remove are
 * synchronized on the helper, and each gets the database and hands it, with any cursor, to
 * CloseableUtil.close in a finally block. Exceptions are caught and logged only when
 * Config.isNonProduction is true, so callers see null or no effect instead of an error.
 */
package com.jalrator.textile.common.setting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;

/**
 * sqlite实现
 */
public class KeyValueDBHelper extends SQLiteOpenHelper {
    private final static String TABLE = "setting";
    private final static String COL_KEY = "k";
    private final static String COL_VALUE = "v";

    /**
     * Package-private, so only classes in the setting package create it; the schema version is
     * fixed at 1 and onUpgrade holds no steps.
     */
    KeyValueDBHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds CREATE TABLE IF NOT EXISTS setting (k TEXT PRIMARY KEY, v TEXT); the primary key
        // keeps at most one row per key.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(TABLE).append(" (");
        sb.append(COL_KEY).append(" TEXT PRIMARY KEY,");
        sb.append(COL_VALUE).append(" TEXT").append(");");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns null for an empty key, a missing row or any failure; the key is bound as a query
     * argument, not concatenated into the SQL.
     */
    synchronized String getValue(String key) {
        if (StringUtil.isEmpty(key)) {
            return null;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery(
                    "SELECT " + COL_VALUE + " FROM " + TABLE + " WHERE " + COL_KEY + "=?",
                    new String[]{key});
            // The primary key allows at most one matching row, so the loop returns on the first
            // row it reads.
            while (cursor.moveToNext()) {
                String v = cursor.getString(0);
                return v;
            }
        } catch (Exception e) {
            if (Config.isNonProduction()) {
                Logger.log("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.close(cursor);
            CloseableUtil.close(db);
        }

        return null;
    }

    /**
     * Example: putValue("theme", "dark") inserts a row, putValue("theme", "light") then updates
     * it, and putValue("theme", "") deletes it so getValue returns null.
     */
    synchronized void putValue(String key, String value) {
        if (StringUtil.isEmpty(key)) {
            return;
        }

        if (StringUtil.isEmpty(value)) {
            // Calling remove while already holding this object's lock works because Java monitors
            // are reentrant.
            remove(key);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery(
                    "SELECT " + COL_VALUE + " FROM " + TABLE + " WHERE " + COL_KEY + "=?",
                    new String[]{key});
            if (cursor.moveToNext()) {
                ContentValues cv = new ContentValues();
                cv.put(COL_VALUE, value);
                db.update(TABLE, cv, COL_KEY + "=?", new String[]{key});
            } else {
                ContentValues cv = new ContentValues();
                cv.put(COL_KEY, key);
                cv.put(COL_VALUE, value);
                db.insert(TABLE, null, cv);
            }
        } catch (Exception e) {
            if (Config.isNonProduction()) {
                Logger.log("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.close(cursor);
            CloseableUtil.close(db);
        }
    }

    synchronized void remove(String key) {
        if (StringUtil.isEmpty(key)) {
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(TABLE, COL_KEY + "=?", new String[]{key});
        } catch (Exception e) {
            if (Config.isNonProduction()) {
                Logger.log("KeyValueDBHelper", "", e);
            }
        } finally {
            CloseableUtil.close(db);
        }
    }
}
