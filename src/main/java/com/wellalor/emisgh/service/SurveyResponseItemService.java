/*
 * Persists survey answers through one shared service that wraps a SurveyResponseItemDao held in
 * the inherited dao field. Reads go straight to the DAO. Writes try an update first and insert
 * only when the update reports no change. The list form of insertDataItem turns each question's
 * response into a SurveyResponseItem tied to a SurveyResponse. For questions flagged as header or
 * subheader, it also copies the answer into that response's title or subtitle and saves the
 * response through SurveyResponseDAOService.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;
import android.util.Log;

import com.wellalor.emisgh.db.SurveyResponseItemDao;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.domain.SurveyResponseItem;

import java.util.Calendar;
import java.util.List;

public class SurveyResponseItemService extends PersistenceDataService<SurveyResponseItem> implements DBPersistenceService {

    /**
     * Shared instance; whichever getInstance overload runs first decides whether it was built with
     * a Handler, and later calls return it unchanged, ignoring any Handler they pass.
     */
    private static SurveyResponseItemService instance;

    private SurveyResponseItemService() {
        super(new SurveyResponseItemDao(),SurveyResponseItem.class );
    }

    public static synchronized SurveyResponseItemService getInstance(){
        if (instance == null){
            instance =  new SurveyResponseItemService();
        }
        return  instance;
    }
    public static synchronized SurveyResponseItemService getInstance(Handler handler){
        if (instance == null){
            instance =  new SurveyResponseItemService(handler);
        }
        return  instance;
    }

    /**
     * Public, so callers can also build separate instances besides the shared one.
     */
    public SurveyResponseItemService(Handler handler) {
        super(handler, new SurveyResponseItemDao(), SurveyResponseItem.class);
    }

    public List<SurveyResponseItem> getDataItems() {
        return getDao().getAllDataItems();
    }

    public SurveyResponseItem getDataItem(String columnName, String value) {
        return getDao().getDataItemByColumn(columnName, value);
    }

    public List<SurveyResponseItem> getDataItems(String columnName, String value) {
        return getDao().getDataItems(columnName, value);
    }

    /**
     * Updates the row when the DAO reports a match; otherwise inserts it and then runs a start,
     * mark-successful, commit sequence on the DAO.
     */
    public void insertDataItem(SurveyResponseItem theRow) {
        boolean updated = getDao().update(theRow);

        if (!updated) {
            dao.insert(theRow);

            dao.startTransaction();
            dao.setTransactionSuccessful();
            dao.commitTransaction();

        }

    }
    public void insertDataItem(SurveyResponse surveyResponse, List<SurveyDataItem> items) {

        int i = 0;
        SurveyResponseItem responseItem;
        for (SurveyDataItem item:items) {
            responseItem = new SurveyResponseItem();
            try {
                responseItem.setSurvey_response_id(surveyResponse.getId());
                responseItem.setParam(item.getQuestion().getResponse().getParam());
                responseItem.setValue(item.getQuestion().getResponse().getValue().trim());
                responseItem.setVisible(item.getQuestion().getResponse().getVisible());
                // The id joins the loop counter, the param and the current milliseconds, so the
                // third stored item with param age at 5000 ms gets 2-age-5000.
                responseItem.setId(i + "-" + responseItem.getParam() + "-" + Calendar.getInstance().getTimeInMillis());

                // Matches an existing row by response id and param, so saving the same answer
                // again overwrites it instead of adding a second row; escapeSql keeps quotes in
                // either value from ending the literal.
                String querySql = "survey_response_id='"+escapeSql(surveyResponse.getId())+"' AND param='"+escapeSql(responseItem.getParam())+"'";
                boolean updated = getDao().update(responseItem,querySql);
                if(!updated) {
                    dao.insert(responseItem);
                    dao.startTransaction();
                    dao.setTransactionSuccessful();
                    dao.commitTransaction();
                }
                // An empty answer never replaces the title, and when a question is both header and
                // subheader the response is saved twice.
                if(item.getQuestion().getUseAsHeader() && !responseItem.getValue().trim().isEmpty()){
                    surveyResponse.setTitle(responseItem.getValue());
                    SurveyResponseDAOService.getInstance().getDao().update(surveyResponse);
                }
                if(item.getQuestion().getUseAsSubHeader() && !responseItem.getValue().trim().isEmpty()){
                    surveyResponse.setSubTitle(responseItem.getValue());
                    SurveyResponseDAOService.getInstance().getDao().update(surveyResponse);
                }
                i++;
                Log.d(getClass().getName(),"Persisted: "+item.toString());
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }


    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(Object value) {
        // Example: it's becomes it''s, and a null value becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

    public SurveyResponseItemDao getDao() {
        return (SurveyResponseItemDao) dao;
    }

    /**
     * These four tree lookups always report no child categories, no child nodes, no children and
     * no name.
     */
    @Override
    public List<String> getChildCategoryIds(String parentId) {
        return null;
    }

    @Override
    public List<String> getChildNodeIds(String parentId) {
        return null;
    }

    @Override
    public boolean hasChildren(String id) {
        return false;
    }

    @Override
    public String getName(String id) {
        return null;
    }
}
