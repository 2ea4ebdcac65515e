/*
 * Base for the DAO-backed services: it holds the DAO that subclasses cast to their concrete type
 * in getDao, plus the entity class. The handler is passed up to Service.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.DBAccessObject;
import com.wellalor.emisgh.db.DBDataObject;

public abstract class PersistenceDataService<T extends DBDataObject> extends Service {
	
	protected final Class<T> genericClass;
	protected final DBAccessObject<T> dao;
	
	/**
	 * Passes a null handler, so services built this way cannot call createMessage.
	 */
	protected PersistenceDataService(DBAccessObject<T> dao, Class<T> entityClass){
		super(null);
		this.dao = dao;
		this.genericClass = entityClass;
	}
	
	protected PersistenceDataService(DBAccessObject<T> dao, Class<T> entityClass, boolean isSingle){
		super(null);
		this.dao = dao;
		this.genericClass = entityClass;
	}
	
	protected PersistenceDataService(Handler handler, DBAccessObject<T> dao, Class<T> entityClass){
		super(handler);
		this.dao = dao;
		this.genericClass = entityClass;
	}
}
