package com.wellalor.emisgh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.wellalor.emisgh.application.KolektApplication;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for one-table DAOs: database and table share one name, every column is TEXT, and the first
 * three columns are always id, status and ts.
 */
public abstract class  DBAccessObject<T extends  DBDataObject> extends SQLiteOpenHelper {

    /**
     * Order matters: column positions here are the 1-based insert bind indexes and the 0-based
     * cursor indexes that subclasses hard-code.
     */
    private final List<String> columnNames = new LinkedList<>(Arrays.asList(
            "id",
            "status",
            "ts"
    ));
    protected SQLiteDatabase database;
    protected String tableName;
    protected SQLiteStatement insertStatement;
    private static final int DB_VERSION = 1;

    /**
     * This is the DBAccessObject constructor
     * @param deviceDataBase name of both the database and its table
     * @param columnsNames columns added after id, status and ts
     */
    public DBAccessObject( String deviceDataBase, String... columnsNames) {
        // Column names must be added before getWritableDatabase(), because on first open that call
        // runs onCreate, which builds the table from this list.
        super(KolektApplication.getAppContext(), deviceDataBase, null, DB_VERSION);
        columnNames.addAll(Arrays.asList(columnsNames));
        tableName = deviceDataBase;
        database = getWritableDatabase();
        // The insert statement is compiled once and reused; each insert rebinds every parameter.
        insertStatement = database.compileStatement(getInsertSQLStatement());
    }

    /**
     * This callback method creates the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; a table whose column list changes
        // later is not altered, since onUpgrade is empty and the version stays 1.
        db.execSQL(getCreateSQLStatement());
    }

    /**
     * this callback method is to upgrade existing database; it does nothing
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * This method is to insert a new row in the table.
     */
    public abstract void insert(T object);

    /**
     * This method is to delete the row with the given id
     */
    public void delete(String id) {
        database.delete(tableName, "id = ?", new String[]{id});
    }

    /**
     * This method is to delete rows whose column has the given value
     */
    public void delete(String column, String value) {
        // The column name is joined into the SQL text; only the value is bound.
        database.delete(tableName, column + " = ?", new String[]{value});
    }

    /**
     * This method is to begin a transaction
     */
    public void startTransaction() {
        database.beginTransaction();
    }

    /**
     * This method is set the transaction successfully done
     */
    public  void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     *    This method is to end transaction for an ongoing database task
     */
    public void commitTransaction() {
        // Ends the transaction; it commits only if setTransactionSuccessful() was called first,
        // and otherwise rolls back.
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }

    /**
     * This method is to count rows in database based on conditions
     * @param whereClause raw SQL condition, or blank for all rows
     */
    public int countRows(String whereClause) {
        int countValue;
        // whereClause must not be null; a blank clause counts every row. It is raw SQL with no
        // bound arguments.
        String sqlValue = (whereClause.trim().length() > 0) ?
                "SELECT COUNT(*) FROM " + tableName + " WHERE " + whereClause
                : "SELECT COUNT(*) FROM " + tableName;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlValue, null);
            // COUNT(*) always returns exactly one row, so the first row is read without a check.
            cursor.moveToFirst();
            countValue = cursor.getInt(0);
        } finally {
            closeCursor(cursor);
        }
        return countValue;
    }

    /**
     * This method is to close cursor after usage
     */
    protected void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }


    /**
     * This method to prepare the string array with column names
     */
    protected String[] getColumns() {
        return columnNames.toArray(new String[columnNames.size()]);
    }

    /**
     * This method builds the table creation query
     */
    protected String getCreateSQLStatement() {
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        sb.append(tableName);
        sb.append(" ( ");
        for (String columnName : getColumns()) {
            sb.append(columnName)
                    .append(" TEXT ");
            // Only the id column gets PRIMARY KEY, so inserting an existing id fails the insert.
            if ("id".equals(columnName.toLowerCase().trim())) {
                sb.append(" PRIMARY KEY ");
            }
            sb.append(",");
        }
        // Replaces the trailing comma with the closing parenthesis, e.g. "( id TEXT  PRIMARY KEY
        // ,status TEXT ,ts TEXT )".
        sb.replace(sb.length() - 1, sb.length(), ")");
        return sb.toString();
    }

    /**
     *  This method creates a common insert statement for table
     */
    protected String getInsertSQLStatement() {
        StringBuilder sb = new StringBuilder("INSERT INTO ");
        sb.append(tableName);
        sb.append(" ( ");

        for (String columnName : getColumns()) {
            sb.append(columnName)
                    .append(",");
        }
        sb.replace(sb.length() - 1, sb.length(), ")")
                .append(" VALUES ( ");

        // One placeholder per column, so a 3-column table gives "VALUES (  ? , ? , ?)".
        for (int i = 0; i < getColumns().length; i++) {
            sb.append(" ? ,");
        }
        sb.replace(sb.length() - 1, sb.length(), ")");

        return sb.toString();
    }
}
