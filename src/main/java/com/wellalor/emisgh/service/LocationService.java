/*
 * Wraps a LocationDAO as a process-wide singleton for region, district and location lookups,
 * including search by name. Saving replaces a row: it deletes by id first and then inserts.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.LocationDAO;
import com.wellalor.emisgh.domain.Location;

import java.util.List;

public class LocationService extends PersistenceDataService<Location>  {
	
	private static LocationService instance;
    
    private LocationService(){
    	super(new LocationDAO(), Location.class);
    }
	
    public synchronized static LocationService getInstance(){
    	if(instance == null){
    		instance = new LocationService();
    	}
    	
    	return instance;
    }
    
    /**
     * The handler is used only on the first creation; after that, this returns the existing
     * instance.
     */
    public synchronized static LocationService getInstance(Handler handler){
    	if(instance == null){
    		instance = new LocationService(handler);
    	}
    	
    	return instance;
    }
    
    /**
     * Swaps the shared instance that every getInstance overload will return next; passing null
     * makes the next getInstance call build a new one.
     */
    public synchronized static void setInstance(LocationService locationService){
    	instance = locationService;
    }

	/**
	 * Public, so it builds a standalone service with its own LocationDAO that is not stored as the
	 * singleton.
	 */
	public LocationService(Handler handler) {
		super(handler, new LocationDAO(), Location.class);
	}
	
	public List<Location> getRegions(){
		return getDao().getRegions();
	}
	public List<Location> getDistricts(){
		return getDao().getDistricts();
	}
	public List<Location> getDistricts(String id){
		return getDao().getDistricts(id);
	}
	
	public List<Location> getCommunities(String id){
		return null;
	}
	
	public List<Location> getAllLocations(){
		return getDao().getAllLocations();
	}
	public Location getLocation(String id){
		return getDao().getLocation(id);
	}
	
	public List<Location> getLocationByName(String name){
		return getDao().getLocationByName(name);
	}

	public List<Location> getLocationByName(String name, String types){
		return getDao().getLocationByName(name, types);
	}
	
	public void insertDataItem(Location dataItem) {
		// Deletes first so the insert does not duplicate the id. This is a replace rather than an
		// update: fields missing from dataItem are not carried over from the old row.
		dao.delete(dataItem.getId());
		dao.insert(dataItem);
		dao.startTransaction();
		dao.setTransactionSuccessful();
		dao.commitTransaction();
	}
	

	public LocationDAO getDao() {
		return (LocationDAO) dao;
	}
}
