/*
 * Persists SurveyResponse records in SURVEY_RESPONSE: id, status and ts, then uuid, organisation,
 * form, display fields, coordinates, agent, inProcess, type and parentId. Inserts bind all fifteen
 * fields on the inherited prepared statement. Updates rewrite every field except id and ts,
 * matched on id. Reads go through private helpers that query with bound arguments or with a raw
 * clause and limit, map each row with createDataItem and close the cursor. Most lookups order by
 * ts descending, so single-row lookups return the newest match.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.wellalor.emisgh.domain.SurveyResponse;

import java.util.ArrayList;
import java.util.List;

public class SurveyResponseDao extends DBAccessObject<SurveyResponse> {

    public SurveyResponseDao() {
        super("SURVEY_RESPONSE","uuid", "organisationId", "formId", "title","subTitle", "image", "latitude", "longitude","agentId", "inProcess", "type", "parentId");
    }

    @Override
    public void insert(SurveyResponse surveyResponse){
        try {

            // Positions 1 to 15 are id, status, ts, then the constructor's columns in order.
            // createDataItem reads them back at indexes 0 to 14. Any null getter value makes
            // bindString throw, and the catch prints and rethrows it.
            insertStatement.bindString(1, surveyResponse.getId());
            insertStatement.bindString(2, surveyResponse.getStatus());
            insertStatement.bindString(3,  surveyResponse.getTs());
            insertStatement.bindString(4,  surveyResponse.getUuid());
            insertStatement.bindString(5,  surveyResponse.getOrganisationId());
            insertStatement.bindString(6,  surveyResponse.getFormId());
            insertStatement.bindString(7, surveyResponse.getTitle());
            insertStatement.bindString(8, surveyResponse.getSubTitle());
            insertStatement.bindString(9, surveyResponse.getImage());
            insertStatement.bindString(10, surveyResponse.getLatitude());
            insertStatement.bindString(11, surveyResponse.getLongitude());
            insertStatement.bindString(12, surveyResponse.getAgentId());
            insertStatement.bindString(13, surveyResponse.getInProcess());
            insertStatement.bindString(14, surveyResponse.getType());
            insertStatement.bindString(15, surveyResponse.getParentId());

            insertStatement.executeInsert();
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }

    }

    public boolean update(SurveyResponse surveyResponse ) {
        ContentValues args = new ContentValues();
        args.put("status",surveyResponse.getStatus());
        args.put("uuid",surveyResponse.getUuid());
        args.put("organisationId", surveyResponse.getOrganisationId());
        args.put("formId", surveyResponse.getFormId());
        args.put("title", surveyResponse.getTitle());
        args.put("subTitle", surveyResponse.getSubTitle());
        args.put("image", surveyResponse.getImage());
        args.put("latitude", surveyResponse.getLatitude());
        args.put("longitude", surveyResponse.getLongitude());
        args.put("agentId", surveyResponse.getAgentId());
        args.put("inProcess", surveyResponse.getInProcess());
        args.put("type", surveyResponse.getType());
        args.put("parentId", surveyResponse.getParentId());

        // Every listed column is overwritten, including status and inProcess, but ts is not.
        // Returns true only if a row with this id exists.
        return database.update("SURVEY_RESPONSE", args, "id = ?", new String[]{surveyResponse.getId()}) > 0;
    }


    public List<SurveyResponse> getAllSurveyResponses(){
        // An empty selection means no WHERE clause, so this returns the whole table with the
        // newest ts first.
        return retrieveSyncDataItems("");
    }

    /**
     * Gives an empty SurveyResponse, not null, when value is null or nothing matches; column is
     * placed into the SQL as given.
     */
    public SurveyResponse getDataItemByColumn(String column, String value){

        SurveyResponse surveyResponse = new SurveyResponse();

        if(value != null) {
            List<SurveyResponse> surveyResponses = retrieveSyncDataItems(column + " = ?", value);
            surveyResponse = surveyResponses.size()>0 ? surveyResponses.get(0) : new SurveyResponse() ;
        }

        return surveyResponse;
    }

    public List<SurveyResponse> getDataItems(String column, String value){
        // value is bound without a null check, and column is pasted into the SQL. Matches come
        // back newest ts first.
        return retrieveSyncDataItems(column + " = ?", value);
    }


    /**
     * whereClause is raw SQL with no bound arguments, and limit is a row count given as text.
     */
    public List<SurveyResponse> getSurveyResponseTypeByColumn(String whereClause, String orderBy, String limit){
        // Runs the same helper as getSurveyResponseByCondition. For example, limit "10" returns at
        // most ten rows in orderBy order.
        return retrieveSurveyResponses(whereClause, orderBy, limit);
    }


    public List<SurveyResponse> getSurveyResponseByCondition(String conditions, String orderBy, String limit){

       return retrieveSurveyResponses(conditions,  orderBy, limit);

    }

    public SurveyResponse getDataItem(String column, String value){

        // A two-argument call with a String array resolves to the (whereClause, String...)
        // overload, which adds ts DESC. With no match, an empty SurveyResponse is returned.
        return retrieveSurveyResponse(column + " = ?", new String[]{value});
    }


    private List<SurveyResponse> retrieveSyncDataItems(String whereClause, String... whereArgs) {
        return retrieveItemsInOrder("ts DESC", whereClause,  whereArgs);
    }

    private SurveyResponse retrieveSurveyResponse(String whereClause, String... whereArgs) {
        // whereArgs is passed as the array itself, so this resolves to the three-parameter
        // overload and "ts DESC" becomes its orderBy.
        return retrieveSurveyResponse("ts DESC", whereClause,  whereArgs);
    }

    private List<SurveyResponse> retrieveItemsInOrder(String orderBy, String whereClause, String... whereArgs) {
        List<SurveyResponse> list = new ArrayList<>();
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

    private List<SurveyResponse> retrieveSurveyResponses(String whereClause, String orderBy, String limit) {
        List<SurveyResponse> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // selectionArgs is null here, so whereClause must contain no ? placeholders.
            cursor = database.query(tableName, getColumns(), whereClause, null, null, null, orderBy, limit);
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
     * Limited to one row, the first in orderBy.
     */
    private SurveyResponse retrieveSurveyResponse(String orderBy, String whereClause, String... whereArgs) {
        SurveyResponse surveyResponse = new SurveyResponse();
        Cursor cursor = null;
        try {
            // The limit "1" makes the loop run at most once. With no row, the empty SurveyResponse
            // made above is returned.
            cursor = database.query(tableName, getColumns(), whereClause, whereArgs, null, null, orderBy, "1");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                surveyResponse = createDataItem(cursor);
                cursor.moveToNext();
            }

        } finally {
            closeCursor(cursor);
        }
        return surveyResponse;
    }


    /**
     * Indexes must stay in step with insert's bind positions, one lower each: uuid is bound at 4
     * and read at 3.
     */
    private SurveyResponse createDataItem(Cursor cursor) {
        SurveyResponse surveyResponse = new SurveyResponse();
        surveyResponse.setId(cursor.getString(0));
        surveyResponse.setStatus(cursor.getString(1));
        surveyResponse.setTs(cursor.getString(2));
        surveyResponse.setUuid(cursor.getString(3));
        surveyResponse.setOrganisationId(cursor.getString(4));
        surveyResponse.setFormId(cursor.getString(5));
        surveyResponse.setTitle(cursor.getString(6));
        surveyResponse.setSubTitle(cursor.getString(7));
        surveyResponse.setImage(cursor.getString(8));
        surveyResponse.setLatitude(cursor.getString(9));
        surveyResponse.setLongitude(cursor.getString(10));
        surveyResponse.setAgentId(cursor.getString(11));
        surveyResponse.setInProcess(cursor.getString(12));
        surveyResponse.setType(cursor.getString(13));
        surveyResponse.setParentId(cursor.getString(14));

        return surveyResponse;
    }
}
