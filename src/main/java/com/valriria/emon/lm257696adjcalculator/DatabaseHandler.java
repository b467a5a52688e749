/*
 * Keeps saved calculations in one SQLite table, results, which is created on first open. addData
 * inserts one row. getListContent returns every row, getItemId returns the rows with a given NAME,
 * and deleteData removes rows by NAME. Every column except ID is TEXT, so values are stored as the
 * strings the screens show. NAME is not unique, so two saves under one name both stay, and
 * getItemId and deleteData then match both.
 */
package com.valriria.emon.lm257696adjcalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores saved calculations of both regulators in one table. The list screens read rows by
 * column index, so the columns must stay in this order.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lm257696.db";
    /**
     * Raising this makes onUpgrade run on devices with the older file, and onUpgrade drops the
     * table, so every saved row is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "results";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is AUTOINCREMENT, so SQLite does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, VIN TEXT,"
                + " VOUT TEXT, IOUT TEXT, NAME TEXT, R1 TEXT, R2 TEXT, ACTUAL_VOLT TEXT, AMBT TEXT,"
                + " CIN TEXT, COUT TEXT, COUT_VOLT TEXT, CFF TEXT, L1_INDUCT TEXT, L1_CURRENT TEXT,"
                + " L1_TYPE TEXT, D1_TYPE TEXT, HEAT_263 TEXT, HEAT_220 TEXT, JUNK_263 TEXT,"
                + " JUNK_220 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * The parameter order differs from the column order: ambt comes before actualVolt, the junk
     * values before the heat values, and the two types come last. Values are matched to columns by
     * name, so callers must pass them in this parameter order.
     */
    public void addData(String vin, String vout, String iout, String name, String r1, String r2,
                        String ambt, String actualVolt, String cin, String cout, String coutVolt,
                        String cff, String l1Induct, String l1Current, String junk263,
                        String junk220, String heat263, String heat220, String l1Type,
                        String d1Type) {
        ContentValues values = new ContentValues();
        values.put("VIN", vin);
        values.put("VOUT", vout);
        values.put("IOUT", iout);
        values.put("NAME", name);
        values.put("R1", r1);
        values.put("R2", r2);
        values.put("ACTUAL_VOLT", actualVolt);
        values.put("AMBT", ambt);
        values.put("CIN", cin);
        values.put("COUT", cout);
        values.put("COUT_VOLT", coutVolt);
        values.put("CFF", cff);
        values.put("L1_INDUCT", l1Induct);
        values.put("L1_CURRENT", l1Current);
        values.put("L1_TYPE", l1Type);
        values.put("D1_TYPE", d1Type);
        values.put("HEAT_263", heat263);
        values.put("HEAT_220", heat220);
        values.put("JUNK_263", junk263);
        values.put("JUNK_220", junk220);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    public Cursor getListContent() {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }

    public Cursor getItemId(String name) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE NAME = ?",
                new String[]{name});
    }

    public void deleteData(String name) {
        getWritableDatabase().delete(TABLE_NAME, "NAME = ?", new String[]{name});
    }
}
