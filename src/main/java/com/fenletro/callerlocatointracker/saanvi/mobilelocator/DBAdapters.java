/*
 * Turns a CSV asset into a private SQLite table once, then serves read-only lookups from it.
 * createDatabase must run before open, because open only attaches to a file already on disk.
 * get_details and close both need open first. The user version is the only sign of a finished
 * import: it stays 0 until every row is committed, so a failed import leaves nothing behind and
 * the next createDatabase starts again.
 */
package com.fenletro.callerlocatointracker.saanvi.mobilelocator;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's number-series database. It is built once from assets/series.csv (country code, 4-digit
 * series, operator, location) and looked up by series and country code.
 */
public class DBAdapters {

    private static final String DATABASE_NAME = "series.db";
    private static final String DATA_FILE = "series.csv";
    /**
     * Shared by the query and the empty cursor, so both give callers the same columns in the same
     * order.
     */
    private static final String[] COLUMNS = {"_id", "country_code", "series", "operator", "location"};

    private final Context context;
    private SQLiteDatabase db;

    public DBAdapters(Context context) {
        this.context = context;
    }

    /**
     * Makes the database from the shipped data when it has not been made yet; later calls keep it.
     */
    public void createDatabase() {
        SQLiteDatabase database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        try {
            // Version 1 is written only in the same transaction as the rows, so any version above
            // 0 means a full import was committed.
            if (database.getVersion() > 0) {
                return;
            }
            database.beginTransaction();
            try (BufferedReader data = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
                database.execSQL("CREATE TABLE series (_id INTEGER PRIMARY KEY, country_code TEXT,"
                        + " series TEXT, operator TEXT, location TEXT)");
                // The first line is never inserted; an empty asset gives a table with no rows.
                data.readLine(); // the header
                String line;
                while ((line = data.readLine()) != null) {
                    // The limit -1 keeps trailing empty fields, so "91,9810,X," still gives four
                    // values with an empty location; each line must hold exactly the four fields
                    // in column order, with no commas inside a field.
                    database.execSQL("INSERT INTO series (country_code, series, operator, location)"
                            + " VALUES (?, ?, ?, ?)", line.split(",", -1));
                }
                database.setVersion(1);
                database.setTransactionSuccessful();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + DATA_FILE, e);
            } finally {
                // Without setTransactionSuccessful this rolls back, the table creation included,
                // when reading or inserting fails.
                database.endTransaction();
            }
        } finally {
            database.close();
        }
    }

    public void open() {
        // Opened read-only because the lookups never write; the file must already exist from
        // createDatabase.
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        db.close();
    }

    /**
     * The rows of a 4-digit series in a country code without "+"; column 3 is the operator and
     * column 4 the location. A missing series or code matches no row.
     */
    public Cursor get_details(String series, String countryCode) {
        if (series == null || countryCode == null) {
            // An empty cursor with the same columns, so callers can iterate as usual instead of
            // checking for null.
            return new MatrixCursor(COLUMNS);
        }
        // Ordered by _id, which is the line order of the data file.
        return db.query("series", COLUMNS, "series = ? AND country_code = ?",
                new String[]{series, countryCode}, null, null, "_id");
    }
}
