/*
 * Keeps User records in the USER table: id, status and ts, then name, password, msisdn, email,
 * secret, param and teacherSchool. Inserts bind every field on the inherited prepared statement.
 * update rewrites all fields but id and ts, matched on id, and logs the affected row count. Reads
 * go through one helper ordered by ts descending that maps rows with createDataItem and closes the
 * cursor. Single lookups return null when nothing matches.
 */
package com.wellalor.emisgh.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.wellalor.emisgh.domain.User;

import java.util.LinkedList;
import java.util.List;

public class UserDAO extends DBAccessObject<User> {

    public UserDAO() {
        // The order given here sets insert's bind positions 4 to 10 and createDataItem's indexes 3
        // to 9.
        super("USER", "name", "password", "msisdn","email", "secret","param", "teacherSchool");

    }


    @Override
    public void insert(User user){
        try {
            // A null from any getter makes bindString throw, and the catch prints and rethrows it.
            insertStatement.bindString(1, user.getId());
            insertStatement.bindString(2, user.getStatus());
            insertStatement.bindString(3,  user.getTs());
            insertStatement.bindString(4, user.getName());
            insertStatement.bindString(5, user.getPassword());
            insertStatement.bindString(6, user.getMsisdn());
            insertStatement.bindString(7, user.getEmail());
            insertStatement.bindString(8, user.getSecret());
            insertStatement.bindString(9, user.getParam());
            insertStatement.bindString(10, user.getTeacherSchool());

            insertStatement.executeInsert();

        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }

    }

    public boolean update(User user ) {
        ContentValues args = new ContentValues();
        args.put("status",user.getStatus());
        args.put("name", user.getName());
        args.put("password", user.getPassword());
        args.put("msisdn", user.getMsisdn());
        args.put("email", user.getEmail());
        args.put("secret", user.getSecret());
        args.put("param", user.getParam());
        args.put("teacherSchool", user.getTeacherSchool());

        // ts is not written, so the stored timestamp is kept. The row count drives the return
        // value and the log line below.
        int rows = database.update("USER", args, "id = ?", new String[]{user.getId()});
        Log.d("update", String.valueOf(rows) + " " + user.getId());

        return rows > 0;
    }

    public List<User> getAllAgents(){
        // An empty selection returns every user, newest ts first.
        return retrieveItems("");
    }

    public User getUserByColumn(String column, String value){

        if( value != null ) {
            // column goes into the SQL as given. Among several matches, the user with the greatest
            // ts is returned, and null if there is none.
            List<User> userList = retrieveItems(column + " = ?", value);
            return userList.size() > 0 ? userList.get(0) : null;
        }else {
            return null;
        }

    }


    public List<User> getDataItems(String column, String value){
        // Unlike getUserByColumn, value is bound without a null check.
        return retrieveItems(column + " = ?", value);
    }


    private List<User> retrieveItems(String whereClause, String... whereArgs) {
        return retrieveItemsInOrder("ts DESC", whereClause,  whereArgs);
    }

    private List<User> retrieveItemsInOrder(String orderBy, String whereClause, String... whereArgs) {
        List<User> list = new LinkedList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(tableName, getColumns(), whereClause, whereArgs, null, null, orderBy);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(createDataItem(cursor));
                cursor.moveToNext();
            }
        } finally {
            // Runs even when mapping a row throws, so the cursor is always released.
            closeCursor(cursor);
        }
        return list;
    }


    /**
     * Indexes 0 to 9 must match the constructor column order, offset by id, status and ts.
     */
    private User createDataItem(Cursor cursor) {
        User user = new User();
        user.setId(cursor.getString(0));
        user.setStatus(cursor.getString(1));
        user.setTs(cursor.getString(2));
        user.setName(cursor.getString(3));
        user.setPassword(cursor.getString(4));
        user.setMsisdn(cursor.getString(5));
        user.setEmail(cursor.getString(6));
        user.setSecret(cursor.getString(7));
        user.setParam(cursor.getString(8));
        user.setTeacherSchool(cursor.getString(9));

        return user;
    }

}
