/*
 * Stores SurveyResponseItem rows, each a param and value pair plus visible and ref_id flags, tied
 * to a response through survey_response_id. Inserts use the inherited prepared statement. Updates
 * either match one row by id or apply a raw condition to every row it selects. All reads share one
 * query helper that uses no ORDER BY, maps rows with createDataItem and closes the cursor. Unlike
 * the other tables' lookups, the single-row lookup here returns null when nothing is found.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.wellalor.emisgh.domain.SurveyResponseItem;

import java.util.ArrayList;
import java.util.List;

public class SurveyResponseItemDao extends DBAccessObject<SurveyResponseItem> {

    public SurveyResponseItemDao() {
        super("SURVEY_RESPONSE_ITEM","survey_response_id", "param", "value", "visible","ref_id");
    }

    @Override
    public void insert(SurveyResponseItem surveyResponseItem){
        try {
            // Positions 1 to 8 are id, status, ts, then the constructor's columns. A null from any
            // getter makes bindString throw, which is printed and rethrown.
            insertStatement.bindString(1, surveyResponseItem.getId());
            insertStatement.bindString(2, surveyResponseItem.getStatus());
            insertStatement.bindString(3,  surveyResponseItem.getTs());
            insertStatement.bindString(4,  surveyResponseItem.getSurvey_response_id());
            insertStatement.bindString(5,  surveyResponseItem.getParam());
            insertStatement.bindString(6,  surveyResponseItem.getValue());
            insertStatement.bindString(7, surveyResponseItem.getVisible());
            insertStatement.bindString(8, surveyResponseItem.getRef_id());
            insertStatement.executeInsert();
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }

    }

    public boolean update(SurveyResponseItem surveyResponseItem ) {
        ContentValues args = new ContentValues();
        args.put("status",surveyResponseItem.getStatus());
        args.put("survey_response_id", surveyResponseItem.getSurvey_response_id());
        args.put("param", surveyResponseItem.getParam());
        args.put("value", surveyResponseItem.getValue());
        args.put("visible", surveyResponseItem.getVisible());
        args.put("ref_id", surveyResponseItem.getRef_id());

        // ts is not written. The result is true only when a row with this id exists.
        int rows = database.update("SURVEY_RESPONSE_ITEM", args, "id = ?", new String[]{surveyResponseItem.getId()});
        return rows > 0;
    }


    public boolean update(SurveyResponseItem surveyResponseItem , String conditions) {
        ContentValues args = new ContentValues();
        args.put("status",surveyResponseItem.getStatus());
        args.put("survey_response_id", surveyResponseItem.getSurvey_response_id());
        args.put("param", surveyResponseItem.getParam());
        args.put("value", surveyResponseItem.getValue());
        args.put("visible", surveyResponseItem.getVisible());
        args.put("ref_id", surveyResponseItem.getRef_id());

        // conditions is raw SQL with no bound arguments, and every row it matches gets the same
        // values. For example, a condition on survey_response_id overwrites all items of that
        // response. A null condition updates every row in the table.
        int rows = database.update("SURVEY_RESPONSE_ITEM", args, conditions, null);
        return rows > 0;
    }

    public List<SurveyResponseItem> getAllDataItems(){
        // An empty selection adds no WHERE clause, so every item is returned, in no guaranteed
        // order.
        return retrieveSyncDataItems("");
    }


    /**
     * Unlike the other DAOs, this returns null rather than an empty object when value is null or
     * nothing matches.
     */
    public SurveyResponseItem getDataItemByColumn(String column, String value){

        if(value != null ) {
            List<SurveyResponseItem> surveyResponseItems = retrieveSyncDataItems(column + " = ?", value);
            return surveyResponseItems.size() > 0 ? surveyResponseItems.get(0) : null;
        }

        else{
            return null;
        }
    }


    public List<SurveyResponseItem> getDataItems(String column, String value){
        return retrieveSyncDataItems(column + " = ?", value);
    }


    public List<SurveyResponseItem> getDataItemsByCondition(String condition){

        // condition is raw SQL with no bound arguments.
        return retrieveSyncDataItems(condition);
    }



    private List<SurveyResponseItem> retrieveSyncDataItems(String whereClause, String... whereArgs) {

        // With a null orderBy, SQLite guarantees no order, so the first element in
        // getDataItemByColumn is whichever matching row the query yields first.
        return retrieveItemsInOrder(null, whereClause,  whereArgs);
    }

    private List<SurveyResponseItem> retrieveItemsInOrder(String orderBy, String whereClause, String... whereArgs) {
        List<SurveyResponseItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(tableName, getColumns(), whereClause, whereArgs, null, null, orderBy);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createDataItem(cursor));
                cursor.moveToNext();
            }
        } finally {
            closeCursor(cursor);
        }
        return list;
    }


    /**
     * Indexes 0 to 7 must stay aligned with insert's bind positions 1 to 8.
     */
    private SurveyResponseItem createDataItem(Cursor cursor) {
        SurveyResponseItem surveyResponseItem = new SurveyResponseItem();
        surveyResponseItem.setId(cursor.getString(0));
        surveyResponseItem.setStatus(cursor.getString(1));
        surveyResponseItem.setTs(cursor.getString(2));
        surveyResponseItem.setSurvey_response_id(cursor.getString(3));
        surveyResponseItem.setParam(cursor.getString(4));
        surveyResponseItem.setValue(cursor.getString(5));
        surveyResponseItem.setVisible(cursor.getString(6));
        surveyResponseItem.setRef_id(cursor.getString(7));

        return surveyResponseItem;
    }
}
