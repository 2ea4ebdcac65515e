/*
 * Reads and writes rows of the LOCATION table, turning each row into a Location and back. Each
 * public finder passes a selection (a type filter, optionally with a parent, code or name match)
 * to a private query helper. The helper walks the cursor, builds one Location per row with
 * createLocation, sorts the list by Location's natural order and closes the cursor. Writes go
 * through the inherited insertStatement, whose parameter positions match createLocation's column
 * indexes: id, status and ts first, then the constructor's columns in order.
 */
package com.wellalor.emisgh.db;

import android.database.Cursor;
import android.util.Log;

import com.wellalor.emisgh.domain.Location;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LocationDAO extends DBAccessObject<Location> {

    public LocationDAO() {
        // This column order fixes the positions used by insert and createLocation: after id,
        // status and ts, name is bound at 4 and read at index 3, and gis is bound at 12 and read
        // at index 11.
        super("LOCATION", "name", "type", "rank", "parentId1", "parentId2", "parentId3", "parentId4", "code", "gis");
    }

    @Override
    public void insert(Location location){
        // Every getter must return a non-null string, because the platform's bindString rejects
        // null. Bind positions are one-based while cursor indexes are zero-based, so position 1
        // here matches index 0 in createLocation.
        insertStatement.bindString(1, location.getId());
        insertStatement.bindString(2, location.getStatus());
        insertStatement.bindString(3, location.getTs());
        insertStatement.bindString(4, location.getName());
        insertStatement.bindString(5, location.getType());
        insertStatement.bindString(6, location.getRank());
        insertStatement.bindString(7, location.getParentId1());
        insertStatement.bindString(8, location.getParentId2());
        insertStatement.bindString(9, location.getParentId3());
        insertStatement.bindString(10, location.getParentId4());
        insertStatement.bindString(11, location.getCode());
        insertStatement.bindString(12, location.getGis());
        Log.d(this.getClass().getName(), ">>> INFO inserting location " + location.getName() + " type = " + location.getType());
        // Bindings stay on the shared insertStatement after execution, and each call rebinds all
        // twelve positions, so no value carries over from the previous location.
        insertStatement.executeInsert();
    }

    public List<Location> getRegions() {

        // The type codes used across these finders are R for regions, D for districts and SD for
        // sub-districts.
        return retrieveLocations(" type = 'R' ");
    }

    public List<Location> getDistricts() {

        return retrieveLocations(" type = 'D' ");
    }

    public List<Location> getDistricts(String parentId) {

        // String.valueOf turns a null parentId into the text "null", so a null id matches only
        // rows holding that text instead of failing. This overload matches parentId1, whereas
        // getDistrictsInRegion matches parentId2.
        return retrieveLocations("type = 'D' AND parentId1 = ? ", String.valueOf(parentId));
    }

    public Location getLocationByCode(String code){

        List<Location> locationList = retrieveLocations("code = ? ", String.valueOf(code));
        // When nothing matches, this returns a new, empty Location rather than null. When several
        // rows share a code, the first one after sorting wins.
        return locationList.size()>0 ? locationList.get(0) : new Location();
    }

    public List<Location> getAllDistricts() {

        List<Location> list = retrieveLocations("type = 'D' ");
        Log.d("*********getAllDistricts *************", list.toString());
        return list;
    }

    public List<Location> getDistrictsInRegion(String regionId) {

        return retrieveLocations("type = 'D' AND parentId2 = ? ", String.valueOf(regionId));
    }


    public List<Location> getSubDistrictsInDistrict(String districtId) {

        // A sub-district's district is matched against parentId1.
        return retrieveLocations("type = 'SD' AND parentId1 = ? ", String.valueOf(districtId));
    }

    public List<Location> getAllSubDistricts() {

        return retrieveLocations("type = 'SD' ");
    }

    public List<Location> getAllLocations(){

        return retrieveAllLocations();
    }

    public List<Location> getLocationByName(String name){

        List<Location> locationList = retrieveLocationsByName(name);
        Log.i(this.getClass().getName(), "---- Number of locations = " + locationList.size());
        return locationList;
    }

    public List<Location> getLocationByName(String name, String types){

        // The empty third argument selects the branch with no parent filter. types is pasted into
        // an IN list as given, so it must already be quoted SQL, for example 'D','SD' to match
        // both of those types.
        List<Location> locationList = retrieveLocationsByName(name, types, "");
        Log.i(this.getClass().getName(), "---- Number of locations = " + locationList.size());
        return locationList;
    }




    private List<Location> retrieveLocationsByName(String name) {
        List<Location> list = new LinkedList<Location>();
        Cursor cursor = null;
        try {
            // LIMIT 100 is appended to the selection text, so the WHERE clause itself ends with it
            // and at most 100 rows return. Appending % makes LIKE a prefix match, so "Ab" matches
            // "Abcd" but not "Cab".
            cursor = database.query(tableName, getColumns(), "name LIKE ? LIMIT 100", new String[]{name + "%"}, null, null, null);
            // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop
            // is skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createLocation(cursor));
                cursor.moveToNext();
            }
            // Sorting happens after the 100-row cap, so the list keeps whichever 100 rows SQLite
            // returned first, not the first 100 in sorted order.
            Collections.sort(list);
        } finally {
            // This runs even if the query or a row read throws, so the cursor is released on every
            // path.
            closeCursor(cursor);
        }
        return list;
    }


    private List<Location> retrieveAllLocations() {
        List<Location> list = new LinkedList<Location>();
        Cursor cursor = null;
        try {
            // No selection and no limit, so every row in the table is loaded.
            cursor = database.query(tableName, getColumns(), null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createLocation(cursor));
                cursor.moveToNext();
            }
            Collections.sort(list);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }



    private List<Location> retrieveLocationsByName(String name, String type, String parentId) {
        List<Location> list = new LinkedList<Location>();
        Cursor cursor = null;
        try {
            // An empty parentId picks the first query. Otherwise parentId is also pasted into an
            // IN list. Both branches bind only the name prefix.
            cursor = parentId.equals("") ?
                    database.query(tableName, getColumns(), "name LIKE ? AND type IN (" + type + ") LIMIT 100",
                            new String[]{name + "%"}, null, null, null) :
                    database.query(tableName, getColumns(), "name LIKE ? AND type IN (" + type + ") AND parentId IN (" + parentId + ") LIMIT 100",
                            new String[]{name + "%"}, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createLocation(cursor));
                cursor.moveToNext();
            }
            Collections.sort(list);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }


    /**
     * Looks up a Location by its id. Null or an unknown id gives an empty Location.
     */
    public Location getLocation(String id){

        Location location = new Location();
        if(id != null) {
            List<Location> locations = retrieveLocations("id = ?", id);
            location = locations.size()>0 ? locations.get(0) : new Location();
        }
        return location;
    }


    private List<Location> retrieveLocations(String selection, String... args) {
        // Passes a null orderBy, so the order callers see comes only from the sort in
        // retrieveLocationsInOrder.
        return retrieveLocationsInOrder(null, selection, args);
    }

    private List<Location> retrieveLocationsInOrder(String orderBy, String selection, String... args) {
        List<Location> list = new LinkedList<Location>();
        Cursor cursor = null;
        try {
            // The eighth argument is the row limit, null here, so every matching row is read.
            cursor = database.query(tableName, getColumns(), selection, args, null, null, orderBy, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createLocation(cursor));
                cursor.moveToNext();
            }
            // Collections.sort is stable, so orderBy only decides the order among locations that
            // compare as equal.
            Collections.sort(list);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    private Location createLocation(Cursor cursor) {
        Location location = new Location();
        location.setId(cursor.getString(0));
        location.setStatus(cursor.getString(1));
        location.setTs(cursor.getString(2));
        location.setName(cursor.getString(3));
        location.setType(cursor.getString(4));
        location.setRank(cursor.getString(5));
        location.setParentId1(cursor.getString(6));
        location.setParentId2(cursor.getString(7));
        location.setParentId3(cursor.getString(8));
        location.setParentId4(cursor.getString(9));
        location.setCode(cursor.getString(10));
        location.setGis(cursor.getString(11));
        return location;
    }



    /**
     * Builds "a,b" from [a, b]: each term gets a trailing comma, the last character is cut off and
     * the leading space is trimmed. An empty list gives an empty string.
     */
    private String commaSeparate(List<String> terms) {
        StringBuilder sb = new StringBuilder(" ");
        for (String term: terms) {
            sb.append(term).append(",");
        }
        return sb.substring(0, sb.length() - 1).trim(); // remove final comma
    }
}
