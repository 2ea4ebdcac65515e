/*
 * Stores Form records in the FORM table, made of id, status and ts followed by the eight columns
 * in the constructor. insert fills the inherited compiled statement by position, and update
 * rewrites all columns but id and ts for the matching id. Reads come in two kinds:
 * column-equals-value lookups with a bound argument, sorted by ts descending, and condition
 * lookups where the caller supplies the raw where, order and limit text. Every cursor row becomes
 * a Form through createDataItem, whose indices must keep the constructor's column order.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.wellalor.emisgh.domain.Form;

import java.util.ArrayList;
import java.util.List;

public class FormDAO extends DBAccessObject<Form> {


    public FormDAO() {
        // Three base columns plus these eight make eleven, matching bind indices 1 to 11 in insert
        // and cursor indices 0 to 10 in createDataItem.
        super("FORM",
                "endDate", "imageUrl", "questions",
                "title", "description", "startDate",
                "children", "organisationId");
    }

    @Override
    public void insert(Form object) {
        try {

            // bindString rejects null, so every getter used here must return a string; id, status
            // and ts come from DBDataObject, where getTs also fills in the current time when ts is
            // blank.
            insertStatement.bindString(1, object.getId());
            insertStatement.bindString(2, object.getStatus());
            insertStatement.bindString(3, object.getTs());
            insertStatement.bindString(4, object.getEndDate());
            insertStatement.bindString(5, object.getImageUrl());
            insertStatement.bindString(6, object.getQuestions());
            insertStatement.bindString(7, object.getTitle());
            insertStatement.bindString(8, object.getDescription());
            insertStatement.bindString(9, object.getStartDate());
            insertStatement.bindString(10, object.getChildren());
            insertStatement.bindString(11, object.getOrganisationId());

            // Errors, including a duplicate id, are printed and passed on to the caller.
            insertStatement.executeInsert();
        } catch (Exception exp) {
            exp.printStackTrace();
            throw exp;
        }
    }


    public boolean update(Form form) {
        ContentValues values = new ContentValues();

        values.put("status", form.getStatus());
        values.put("endDate", form.getEndDate());
        values.put("imageUrl", form.getImageUrl());
        values.put("questions", form.getQuestions());
        values.put("title", form.getTitle());
        values.put("description", form.getDescription());
        values.put("startDate", form.getStartDate());
        values.put("children", form.getChildren());
        values.put("organisationId", form.getOrganisationId());


        // Returns true only when at least one row with this id was changed; ts is not written, so
        // it keeps its stored value.
        int rows = database.update(tableName + " ", values, "id = ?", new String[]{form.getId()});
        return rows > 0;
    }


    public List<Form> getAllItems() {
        return retrieveSyncDataItems("");
    }

    /**
     * Returns an empty Form, not null, when value is null or nothing matches.
     */
    public Form getDataItemByColumn(String columnName, String value) {

        // With several matches the one with the highest ts is kept, since the list is sorted by ts
        // descending.
        Form dataItem = new Form();
        if (value != null) {
            List<Form> items = retrieveSyncDataItems(columnName + " = ?", value);
            if (items.size() > 0) {
                dataItem = items.get(0);
            }
        }
        return dataItem;
    }


    public List<Form> getDataItems(String columnName, String value) {
        return retrieveSyncDataItems(columnName + " = ?", value);
    }

    /**
     * whereClause is a full SQL condition and orderBy an ORDER BY expression.
     */
    public List<Form> getFormsTypeByColumn(String whereClause, String orderBy, String limit) {
        // Takes the same query path as getFormsByCondition; nothing is bound, so any values must
        // already be written into whereClause.
        return retrieveForms(whereClause, orderBy, limit);
    }

    public List<Form> getFormsByCondition(String whereClause, String orderBy, String limit) {

        return retrieveForms(whereClause, orderBy, limit);
    }

    public Form getDataItem(String columnName, String value) {

        // Asks the database for at most one row, newest ts first, instead of loading every match,
        // and returns an empty Form when none match.
        return retrieveForm(columnName + " = ?", new String[]{value});
    }


    private List<Form> retrieveSyncDataItems(String whereClause, String... whereArgs) {

        return retrieveItemsInOrder("ts DESC", whereClause, whereArgs);
    }

    private Form retrieveForm(String whereClause, String... whereArgs) {
        // With several matches the row with the highest ts is returned.
        return retrieveForm("ts DESC", whereClause, whereArgs);
    }

    private List<Form> retrieveItemsInOrder(String orderCriterion, String whereClause, String... whereArgs) {
        final List<Form> dataItems = new ArrayList<>();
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

    private List<Form> retrieveForms(String whereClause, String orderType, String limit) {

        final List<Form> dataItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null orderBy or limit leaves that clause out, so passing null for both returns
            // every matching row in no set order.
            cursor = database.query(
                    tableName,     // Table name
                    getColumns(),  // Columns
                    whereClause,   // Where clause
                    null,          // No where args
                    null,
                    null,
                    orderType,
                    limit);         // Limit the result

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

    private Form retrieveForm(String orderCriterion, String whereClause, String... whereArgs) {
        Form dataItem = new Form();
        Cursor cursor = null;
        try {
            cursor = database.query(tableName,     // Table name
                    getColumns(),  // Columns
                    whereClause,   // Where clause
                    whereArgs,     // Where Arguments
                    null,
                    null,
                    orderCriterion,
                    "1");          // Limit to 1 record
            // With the limit of one the loop runs at most once; when nothing matches, dataItem
            // stays the empty Form made above.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                dataItem = createDataItem(cursor);
                cursor.moveToNext();
            }
        } finally {
            closeCursor(cursor);
        }
        return dataItem;
    }


    /**
     * Unlike in the response DAO, no exception is caught here, so a failed cursor read propagates
     * to the query method, whose finally block still closes the cursor.
     */
    private Form createDataItem(Cursor cursor) {

        Form dataItem = new Form();

        dataItem.setId(cursor.getString(0));
        dataItem.setStatus(cursor.getString(1));
        dataItem.setTs(cursor.getString(2));
        dataItem.setEndDate(cursor.getString(3));
        dataItem.setImageUrl(cursor.getString(4));
        dataItem.setQuestions(cursor.getString(5));
        dataItem.setTitle(cursor.getString(6));
        dataItem.setDescription(cursor.getString(7));
        dataItem.setStartDate(cursor.getString(8));
        dataItem.setChildren(cursor.getString(9));
        dataItem.setOrganisationId(cursor.getString(10));

        return dataItem;
    }

}
