/*
 * Stores Organisation records in the ORGANISATION table: id, status, ts, name, description and
 * imageUrl. Inserts use the inherited prepared statement. Updates build ContentValues and match on
 * id. Reads pass a selection through private query helpers that turn each cursor row into an
 * Organisation with createDataItem and then close the cursor. Column lookups return rows
 * newest-first by ts, and the single-row lookups give an empty Organisation, not null, when
 * nothing matches.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.wellalor.emisgh.domain.Organisation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ORGANISATION rows. Insert failures are printed and then passed on to the
 * caller.
 */
public class OrganisationDAO extends DBAccessObject<Organisation> {

    public OrganisationDAO() {
        super("ORGANISATION","name", "description", "imageUrl");

    }


    @Override
    public void insert(Organisation organisation){
        try {
            // Positions 1 to 6 follow id, status, ts and then the constructor's columns, the same
            // order createDataItem reads from index 0. A null getter value makes bindString throw.
            insertStatement.bindString(1, organisation.getId());
            insertStatement.bindString(2, organisation.getStatus());
            insertStatement.bindString(3,  organisation.getTs());
            insertStatement.bindString(4,  organisation.getName());
            insertStatement.bindString(5,  organisation.getDescription());
            insertStatement.bindString(6,  organisation.getImageUrl());
            insertStatement.executeInsert();

        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }

    }

    public boolean update(Organisation organisation ) {
        ContentValues args = new ContentValues();
        args.put("status",organisation.getStatus());
        args.put("name", organisation.getName());
        args.put("description", organisation.getDescription());
        args.put("imageUrl", organisation.getImageUrl());
        // ts is not written, so an update keeps the stored timestamp. Returns true only when at
        // least one row has the given id.
        return database.update("ORGANISATION ", args, "id = ?", new String[]{organisation.getId()}) > 0;
    }


    public List<Organisation> getAllItems(){
        // An empty selection adds no WHERE clause, so every row comes back, newest ts first.
        return retrieveSyncDataItems("");
    }

    public Organisation getItemByColumn(String column, String value){

        Organisation organisation = new Organisation();
        if(value != null) {
            // column is placed into the SQL as given, while value is bound. Among several matches,
            // the one with the greatest ts is returned.
            List<Organisation> organisations = retrieveSyncDataItems(column + " = ?", value);
            organisation = organisations.size()>0 ? organisations.get(0) : new Organisation();
        }
        return organisation;
    }

    public List<Organisation> getItems(String column, String value){
        // Unlike getItemByColumn, value is passed on without a null check. All matches are
        // returned, newest ts first.
        return retrieveSyncDataItems(column + " = ?", value);
    }


    public List<Organisation> getItemsByCondition(String conditions, String orderBy, String limit){

        // conditions is raw SQL with no bound arguments. orderBy and limit are SQL text, for
        // example "name" and "5", or null for none.
        return retrieveOrganisations(conditions,  orderBy, limit);

    }

    private List<Organisation> retrieveSyncDataItems(String whereClause, String... whereArgs) {
        return retrieveItemsInOrder("ts DESC", whereClause,  whereArgs);
    }

    private Organisation retrieveOrganisation(String whereClause, String... whereArgs) {
        // Because whereArgs is passed as an array, this call resolves to the three-parameter
        // overload, so "ts DESC" becomes its orderBy.
        return retrieveOrganisation("ts DESC", whereClause,  whereArgs);
    }

    private List<Organisation> retrieveItemsInOrder(String orderBy, String whereClause, String... whereArgs) {
        List<Organisation> list = new ArrayList<>();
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

    private List<Organisation> retrieveOrganisations(String whereClause, String orderBy, String limit) {
        List<Organisation> list = new ArrayList<>();
        Cursor cursor = null;
        try {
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
     * The query asks for at most one row, the first in orderBy.
     */
    private Organisation retrieveOrganisation(String orderBy, String whereClause, String... whereArgs) {
        Organisation organisation = new Organisation();
        Cursor cursor = null;
        try {
            // The limit "1" means the loop runs at most once. With no row, the empty Organisation
            // made above is returned.
            cursor = database.query(tableName, getColumns(), whereClause, whereArgs, null, null, orderBy, "1");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                organisation = createDataItem(cursor);
                cursor.moveToNext();
            }

        } finally {
            closeCursor(cursor);
        }
        return organisation;
    }


    /**
     * Indexes 0 to 5 must follow the same column order as the bind positions in insert.
     */
    private Organisation createDataItem(Cursor cursor) {
        Organisation organisation = new Organisation();
        organisation.setId(cursor.getString(0));
        organisation.setStatus(cursor.getString(1));
        organisation.setTs(cursor.getString(2));
        organisation.setName(cursor.getString(3));
        organisation.setDescription(cursor.getString(4));
        organisation.setImageUrl(cursor.getString(5));

        return organisation;
    }
}
