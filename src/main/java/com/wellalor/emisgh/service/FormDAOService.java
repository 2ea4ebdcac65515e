/*
 * Wraps a FormDAO as a process-wide singleton and forwards Form queries, counts, deletes and saves
 * to it. Most methods return whatever the DAO returns unchanged. The count and condition methods
 * build or accept SQL WHERE fragments. Saving tries an update before falling back to an insert.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.FormDAO;
import com.wellalor.emisgh.domain.Form;

import java.util.List;

public class FormDAOService extends PersistenceDataService<Form> implements DBPersistenceService{
	
	private static FormDAOService instance;
    
    private FormDAOService(){
    	super(new FormDAO(), Form.class);
    }
	
    public synchronized static FormDAOService getInstance(){
    	if(instance == null){
    		instance = new FormDAOService();
    	}
    	
    	return instance;
    }
    

    /**
     * The handler is used only when the singleton is first created; once an instance exists,
     * whichever overload created it is returned and later handlers are ignored.
     */
    public synchronized static FormDAOService getInstance(Handler handler){
    	if(instance == null){
    		instance = new FormDAOService(handler);
    	}
    	
    	return instance;
    }
    
	/**
	 * Being public, this builds a separate service with its own FormDAO that is never stored in
	 * the singleton.
	 */
	public FormDAOService(Handler handler) {
		super(handler, new FormDAO(), Form.class);
	}
	
	public List<Form> getAllForms(){
		return getDao().getAllItems();
	}
	
	public Form getDataItemById(String id){
		return getDao().getDataItemByColumn("id", id);
	}
	
	public List<Form> getForms(String columnName, String value){
		return getDao().getDataItems(columnName, value);
	}
	
	public Form getDataItem(String columnName, String value){
		return getDao().getDataItemByColumn(columnName, value);
	}
	
	public Form getFormItem(String columnName, String value){
		return getDao().getDataItem(columnName, value);
	}
	
	public List<Form> getFormsByCondition(String conditionSql){
		// Passes conditionSql through as is, orders by ts descending so the newest rows come
		// first, and applies no limit.
		return getDao().getFormsByCondition(conditionSql, "ts DESC", null);
	}
	public int getCount(String type){
		// Example: getCount("a'b") counts rows matching type = 'a''b'. A null type becomes the
		// literal text type = 'null', because Java string concatenation turns null into "null".
		return getDao().countRows("type = '"+escapeSql(type)+"'");
	}

	// Doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
	public int getQuantityByCondition(String conditionSql){
		return getDao().countRows(conditionSql);
	}

	public void deleteForm(String id){
		getDao().delete(id);
	}

	public void deleteFormByColumn(String columnName, String value){
		getDao().delete(columnName, value);
	}
	
	public void insertDataItem(Form dataItem) {
		// Insert runs only when the DAO's update returns false, so a save never writes both an
		// update and an insert.
		if(!getDao().update(dataItem)) {
			dao.insert(dataItem);
			dao.startTransaction();
			dao.setTransactionSuccessful();
			dao.commitTransaction();
		}
	}
	

	public FormDAO getDao() {
		return (FormDAO) dao;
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
