/*
 * Wraps a DBFormResponseDao as a process-wide singleton for reading, updating and deleting
 * FormResponse records. Lookups go through the DAO's getItemByColumn and getItemsByColumn, mostly
 * keyed on formType, id or formId. Callers can either save with update-or-insert or add a row with
 * insert only.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.DBFormResponseDao;
import com.wellalor.emisgh.domain.FormResponse;

import java.util.List;

public class FormResponseDAOService extends PersistenceDataService<FormResponse> {
	private static FormResponseDAOService instance;
    
	private FormResponseDAOService(){
    	super(new DBFormResponseDao(), FormResponse.class);
    }
	
    public synchronized static FormResponseDAOService getInstance(){
    	if(instance == null){
    		instance = new FormResponseDAOService();
    	}
    	
    	return instance;
    }

    /**
     * The handler only matters on the first call; any existing instance is returned unchanged,
     * whichever overload created it.
     */
    public synchronized static FormResponseDAOService getInstance(Handler handler){
    	if(instance == null){
    		instance = new FormResponseDAOService(handler);
    	}
    	
    	return instance;
    }
    
	/**
	 * Public, so it creates an independent service and DAO that getInstance never returns.
	 */
	public FormResponseDAOService(Handler handler) {
		super(handler, new DBFormResponseDao(), FormResponse.class);
	}

	public List<FormResponse> getAllFormResponses(){
		return getDao().getAllItems();
	}

	
	public List<FormResponse> getFormResponses(String formType){
		return getItemsByColumn("formType", formType);
	}

	public void updateAllFormResponseToProcessed(String type){
		// Selects rows by their formType column, then sets each one's type field to "P" and
		// updates them one by one. An update that affects nothing is not detected.
		List<FormResponse> allFormResponses = getFormResponses(type);
		for(FormResponse fr: allFormResponses) {
			fr.setType("P");
			getDao().update(fr);
		}
	}
	
	public FormResponse getTagResponse(){
		// Returns the row whose formType is "TAGS", as chosen by getItemByColumn.
		return getDao().getItemByColumn("formType", "TAGS");
	}


	public FormResponse getItemByFormType(String formType){
		return getDao().getItemByColumn("formType", formType);
	}


	public FormResponse getItemById(String id){
		return getDao().getItemByColumn("id", id);
	}


	public FormResponse getItemByFormId(String id){
		return getDao().getItemByColumn("formId", id);
	}
	
	public List<FormResponse> getItemsByColumn(String columnName, String value){
		return getDao().getItemsByColumn(columnName, value);
	}

	
	public FormResponse getItemByColumn(String columnName, String value){
		return getDao().getItemByColumn(columnName, value);
	}

	public void deleteItemById(String id){
		getDao().delete(id);
	}

	public void deleteItemByColumn(String columnName, String value){
		getDao().delete(columnName, value);
	}
	
	public void insertDataItem(FormResponse item) {
		// A false result from update is what triggers the insert.
		if(!getDao().update(item)) {
			dao.insert(item);
			dao.startTransaction();
			dao.setTransactionSuccessful();
			dao.commitTransaction();
		}
	}

	/**
	 * Always inserts, even if a matching row already exists. Any exception is printed and
	 * swallowed, so the caller gets no signal that the insert failed.
	 */
	public void insertOnly(FormResponse item) {
		try{
			dao.insert(item);
			dao.startTransaction();
			dao.setTransactionSuccessful();
			dao.commitTransaction();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	public DBFormResponseDao getDao() {
		return (DBFormResponseDao) dao;
	}


}
