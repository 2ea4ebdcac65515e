/*
 * Wraps an OrganisationDAO as a process-wide singleton for Organisation queries, counts, deletes
 * and update-or-insert saves. Condition queries take caller-built SQL WHERE fragments. The
 * DBPersistenceService tree methods are declared here but never reach the DAO.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.OrganisationDAO;
import com.wellalor.emisgh.domain.Organisation;

import java.util.List;

public class OrganisationDAOService extends PersistenceDataService<Organisation> implements DBPersistenceService{
	
	private static OrganisationDAOService instance;
    
	private OrganisationDAOService(){
    	super(new OrganisationDAO(), Organisation.class);
    }
	
    public synchronized static OrganisationDAOService getInstance(){
    	if(instance == null){
    		instance = new OrganisationDAOService();
    	}
    	
    	return instance;
    }

    /**
     * The handler takes effect only if no instance exists yet; otherwise this returns the existing
     * instance unchanged.
     */
    public synchronized static OrganisationDAOService getInstance(Handler handler){
    	if(instance == null){
    		instance = new OrganisationDAOService(handler);
    	}
    	
    	return instance;
    }
    
	/**
	 * Public, so it can create an extra instance, with its own DAO, that stays outside the
	 * singleton.
	 */
	public OrganisationDAOService(Handler handler) {
		super(handler, new OrganisationDAO(), Organisation.class);
	}

	public List<Organisation> getAllItems(){
		return getDao().getAllItems();
	}

	public Organisation getItemById(String id){
		return getDao().getItemByColumn("id", id);
	}


	public List<Organisation> getAll(String columnName, String value){
		return getDao().getItems(columnName, value);
	}
	
	public Organisation getDataItem(String columnName, String value){
		return getDao().getItemByColumn(columnName, value);
	}

	/**
	 * Same DAO call as getDataItem, so the two methods always return the same result.
	 */
	public Organisation getItem(String columnName, String value){
		return getDao().getItemByColumn(columnName, value);
	}

	public List<Organisation> getItemsByCondition(String conditionSql){
		// conditionSql goes to the DAO unchanged, with results ordered by ts descending (newest
		// first) and no limit.
		return getDao().getItemsByCondition(conditionSql, "ts DESC", null);
	}

	public int getQuantityByCondition(String conditionSql){
		return getDao().countRows(conditionSql);
	}

	public void delete(String id){
		getDao().delete(id);
	}

	public void deleteByColumn(String columnName, String value){
		getDao().delete(columnName, value);
	}

	public void insertDataItem(Organisation dataItem) {
		// The insert happens only when update returns false.
		if(!getDao().update(dataItem)){
			dao.insert(dataItem);
			dao.startTransaction();
			dao.setTransactionSuccessful();
			dao.commitTransaction();
		}
	}
	
	public OrganisationDAO getDao() {
		return (OrganisationDAO) dao;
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
