/*
 * Wraps a SurveyResponseDao as a process-wide singleton and groups queries by the single-letter or
 * two-letter codes in the type column. Search methods build a WHERE fragment in the form type
 * condition AND column LIKE '%key%', sorted by LocationId descending. List methods filter on a
 * single type value. History queries combine several codes. Saving tries an update and falls back
 * to an insert.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.SurveyResponseDao;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.domain.SurveyResponseState;
import com.wellalor.emisgh.model.Forms;

import java.util.List;

public class SurveyResponseDAOService extends PersistenceDataService<SurveyResponse> implements DBPersistenceService{
	
	private static SurveyResponseDAOService instance;
    
    private SurveyResponseDAOService(){
    	super(new SurveyResponseDao(), SurveyResponse.class);
    }
	
    public synchronized static SurveyResponseDAOService getInstance(){
    	if(instance == null){
    		instance = new SurveyResponseDAOService();
    	}
    	
    	return instance;
    }

    /**
     * The handler applies only when the first instance is created; after that, the existing
     * instance is returned.
     */
    public synchronized static SurveyResponseDAOService getInstance(Handler handler){
    	if(instance == null){
    		instance = new SurveyResponseDAOService(handler);
    	}
    	
    	return instance;
    }
    
	/**
	 * Public, so it builds a separate service and DAO that getInstance never returns.
	 */
	public SurveyResponseDAOService(Handler handler) {
		super(handler, new SurveyResponseDao(), SurveyResponse.class);
	}
	
	public List<SurveyResponse> getAllSurveyResponses(){
		return getDao().getAllSurveyResponses();
	}
	
	public SurveyResponse getDataItemById(String id){
		return getDao().getDataItemByColumn("id", id);
	}
	
	public List<SurveyResponse> getSurveyResponses(String columnName, String value){
		return getDao().getDataItems(columnName, value);
	}
	
	public SurveyResponse getDataItem(String columnName, String value){
		return getDao().getDataItemByColumn(columnName, value);
	}
	
	public SurveyResponse getSurveyResponseItem(String columnName, String value){
		return getDao().getDataItem(columnName, value);
	}

	public List<SurveyResponse> getChildren(SurveyResponse parentSurveyResponse){
		// Example: a parent whose id is a1 gives the condition parentId = 'a1', sorted by ts
		// descending.
		return getSurveyResponsesByCondition("parentId = '"+escapeSql(parentSurveyResponse.getId())+"'");
	}

	public List<SurveyResponse> getChildrenByForm(SurveyResponse parentSurveyResponse, Forms form){
		// Example: parent a1 and form id 7 give parentId = 'a1'  AND  formId ='7'.
		return getSurveyResponsesByCondition("parentId = '"+escapeSql(parentSurveyResponse.getId())+"'  AND  formId ='"+escapeSql(String.valueOf(form.getId()))+"'");
	}
	
	public List<SurveyResponse> getSurveyResponsesByCondition(String conditionSql){
		return getDao().getSurveyResponseByCondition(conditionSql, "ts DESC", null);
	}

	// Doubles single quotes so a search key stays inside its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	public List<SurveyResponse> searchDraftsByColumn(String columnName, String searchKey){
		// The DRAFT state's toString text is inserted into the condition as is. columnName is not
		// escaped, so it must be a real column name.
		String key = "type = "+ SurveyResponseState.DRAFT.toString()+" AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchFailedByColumn(String columnName, String searchKey){
		// Example: ("name", "O'Neil") gives type = 'F' AND name LIKE '%O''Neil%'. Only quotes are
		// doubled, so % and _ in the key still act as LIKE wildcards.
		String key = "type = 'F' AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchSYNCByColumn(String columnName, String searchKey){
		String key = "type = 'P' AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchDeliveredByColumn(String columnName, String searchKey){
		String key = "type = 'S' AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchValidByColumn(String columnName, String searchKey){
		String key = "type = 'V' AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchErrorsByColumn(String columnName, String searchKey){
		String key = "type = 'E' AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchHistoryByColumn(String columnName, String searchKey){
		// Matches both 'V' and 'S', but not 'VV', which getHistoricSurveyResponses does include.
		String key = "type IN ( 'V','S' )  AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> searchSpotCheckByColumn(String columnName, String searchKey){
		// The code 'SC' here matches getSpotCheckSurveyResponses.
		String key = "type = 'SC'  AND "+columnName+" LIKE '%"+escapeSql(searchKey)+"%'";
		return getDao().getSurveyResponseTypeByColumn(key, "LocationId DESC", null);
	}
	
	public List<SurveyResponse> getDataItems(String columnName, String value){
		return getDao().getDataItems(columnName, value);
	}
	public List<SurveyResponse> getDraftedSurveyResponses(){
		return getDao().getDataItems("type", "D");
	}
	public List<SurveyResponse> getUpdateSurveyResponses(){
		return getDao().getDataItems("type", "U");
	}
	public List<SurveyResponse> getFailedSurveyResponses(){
		return getDao().getDataItems("type", "F");
	}
	public List<SurveyResponse> getSYNCSurveyResponses(){
		// Uses the PENDING state's text, whereas searchSYNCByColumn filters on the literal 'P'.
		return getDao().getDataItems("type", SurveyResponseState.PENDING.toString());
	}

	public List<SurveyResponse> getDeliveredSurveyResponses(){
		return getDao().getDataItems("type", "S");
	}
	
	public List<SurveyResponse> getValidSurveyResponses(){
		return getDao().getDataItems("type", "V");
	}
	public List<SurveyResponse> getLMUValidSurveyResponses(){
		return getDao().getDataItems("type", "VV");
	}
	
	public List<SurveyResponse> getErrorSurveyResponses(){
		return getDao().getDataItems("type", "E");
	}

	public List<SurveyResponse> getSpotCheckSurveyResponses(){
		return getDao().getDataItems("type", "SC");
	}
	
	public List<SurveyResponse> getHistoricSurveyResponses(String limit){
		// limit is passed to the DAO as text, and null means no limit. Rows come newest first by
		// ts.
		return getDao().getSurveyResponseTypeByColumn("type IN ( 'V','S','VV' ) ", "ts DESC", limit);
	}



	public int getCount(String type){
		// A null type produces type = 'null', because string concatenation turns null into the
		// text "null".
		return getDao().countRows("type = '"+escapeSql(type)+"'");
	}
	public int getQuantityByCondition(String conditionSql){
		return getDao().countRows(conditionSql);
	}
	public int getHistoryCount(){
		// Uses the same type set as getHistoricSurveyResponses, so this count equals that method's
		// unlimited result size.
		return getDao().countRows("type IN ( 'V','S','VV' ) ");
	}



	public void deleteSurveyResponse(String surveyResponseId){
		getDao().delete(surveyResponseId);
	}

	public void deleteSurveyResponseByColumn(String columnName, String value){
		getDao().delete(columnName, value);
	}
	
	public void insertDataItem(SurveyResponse dataItem) {
		// Only a false result from update leads to the insert.
		if(!getDao().update(dataItem)){
			dao.insert(dataItem);
			dao.startTransaction();
			dao.setTransactionSuccessful();
			dao.commitTransaction();
		}
	}

	public SurveyResponseDao getDao() {
		return (SurveyResponseDao) dao;
	}


	@Override
	public List<String> getChildCategoryIds(String parentId) {
		return null;
	}


	@Override
	public List<String> getChildNodeIds(String parentId) {
		return null;
	}


	@Override
	public String getName(String id) {
		return null;
	}


	@Override
	public boolean hasChildren(String id) {
		return false;
	}

}
