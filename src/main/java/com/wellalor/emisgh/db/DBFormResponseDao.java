/*
 * Stores FormResponse records in the RESPONSE table, which holds id, status and ts followed by the
 * twelve columns listed in the constructor. insert binds values by position into the inherited
 * compiled insert statement. update rewrites every column except id and ts for the row with the
 * response's id. Each read goes through retrieveItemsInOrder, with rows sorted by ts descending.
 * createDataItem maps cursor columns back in the same positional order, so the constructor list,
 * the bind indices and the cursor indices must change together.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.wellalor.emisgh.domain.FormResponse;

import java.util.LinkedList;
import java.util.List;

public class DBFormResponseDao extends DBAccessObject<FormResponse> {

    public DBFormResponseDao() {
        // The table name doubles as the database name; with the three base columns this gives
        // fifteen columns, which is why insert binds indices 1 through 15.
        super("RESPONSE",
                "formId", "formType", "enumerationId",
                "emisCode", "name", "type",
                "processing", "responseJsonPayload", "param1",
                "param2", "param3", "param4");
    }

    @Override
    public void insert(FormResponse object) {
        try {
            // Indices are 1-based and follow the column order, so index 4 is formId, the first
            // column after id, status and ts. bindString throws on a null value, so each getter
            // used here must return a string.
            insertStatement.bindString(1, object.getId());
            insertStatement.bindString(2, object.getStatus());
            insertStatement.bindString(3, object.getTs());
            insertStatement.bindString(4, object.getFormId());
            insertStatement.bindString(5, object.getFormType());
            insertStatement.bindString(6, object.getEnumerationId());
            insertStatement.bindString(7, object.getEmisCode());
            insertStatement.bindString(8, object.getName());
            insertStatement.bindString(9, object.getType());
            insertStatement.bindString(10, object.getProcessing());
            insertStatement.bindString(11, object.getResponseJsonPayload());
            insertStatement.bindString(12, object.getParam1());
            insertStatement.bindString(13, object.getParam2());
            insertStatement.bindString(14, object.getParam3());
            insertStatement.bindString(15, object.getParam4());

            // Errors such as a duplicate id are printed and passed on to the caller.
            insertStatement.executeInsert();

        } catch (Exception exp) {
            exp.printStackTrace();
            throw exp;
        }
    }

    public boolean update(FormResponse formResponse) {
        ContentValues values = new ContentValues();
        values.put("status", formResponse.getStatus());
        values.put("formId", formResponse.getFormId());
        values.put("formType", formResponse.getFormType());
        values.put("enumerationId", formResponse.getEnumerationId());
        values.put("emisCode", formResponse.getEmisCode());
        values.put("name", formResponse.getName());
        values.put("type", formResponse.getType());
        values.put("processing", formResponse.getProcessing());
        values.put("responseJsonPayload", formResponse.getResponseJsonPayload());
        values.put("param1", formResponse.getParam1());
        values.put("param2", formResponse.getParam2());
        values.put("param3", formResponse.getParam3());
        values.put("param4", formResponse.getParam4());

        // ts is not put into values, so an update keeps the stored timestamp; the method returns
        // false when no row has the given id.
        int rows = database.update(tableName, values, "id = ?", new String[]{formResponse.getId()});

        Log.d("UPDATE FORM RESPONSE", formResponse.toString());
        return rows > 0;
    }

    public List<FormResponse> getAllItems() {
        // An empty where clause adds no WHERE, so every row is returned, newest ts first.
        return retrieveSyncDataItems("");
    }

    /**
     * Returns an empty FormResponse, not null, when value is null or nothing matches; otherwise
     * the row with the highest ts.
     */
    public FormResponse getItemByColumn(String columnName, String value) {

        FormResponse dataItem = new FormResponse();
        if (value != null) {
            // columnName is joined into the SQL text; only value is bound.
            List<FormResponse> items = retrieveSyncDataItems(columnName + " = ?", value);
            if (items.size() > 0) {
                dataItem = items.get(0);
            }
        }
        return dataItem;
    }

    public List<FormResponse> getItemsByColumn(String columnName, String value) {
        return retrieveSyncDataItems(columnName + " = ?", value);
    }

    private List<FormResponse> retrieveSyncDataItems(String whereClause, String... whereArgs) {

        return retrieveItemsInOrder("ts DESC", whereClause, whereArgs);
    }

    private List<FormResponse> retrieveItemsInOrder(String orderCriterion, String whereClause, String... whereArgs) {
        final List<FormResponse> dataItems = new LinkedList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(
                    tableName,
                    getColumns(),
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    orderCriterion);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                dataItems.add(createDataItem(cursor));
                cursor.moveToNext();
            }
        } finally {
            closeCursor(cursor);
        }
        return dataItems;
    }

    private FormResponse createDataItem(Cursor cursor) {

        // Cursor indices are 0-based and match the getColumns order, so index 3 is formId. If a
        // read throws, the exception is printed and the item is returned with only the fields set
        // so far.
        FormResponse dataItem = new FormResponse();
        try {
            dataItem.setId(cursor.getString(0));
            dataItem.setStatus(cursor.getString(1));
            dataItem.setTs(cursor.getString(2));
            dataItem.setFormId(cursor.getString(3));
            dataItem.setFormType(cursor.getString(4));
            dataItem.setEnumerationId(cursor.getString(5));
            dataItem.setEmisCode(cursor.getString(6));
            dataItem.setName(cursor.getString(7));
            dataItem.setType(cursor.getString(8));
            dataItem.setProcessing(cursor.getString(9));
            dataItem.setResponseJsonPayload(cursor.getString(10));
            dataItem.setParam1(cursor.getString(11));
            dataItem.setParam2(cursor.getString(12));
            dataItem.setParam3(cursor.getString(13));
            dataItem.setParam4(cursor.getString(14));

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return dataItem;
    }
}
