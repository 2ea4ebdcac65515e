/*
 * Gives one shared access point to stored User rows through a UserDAO. It writes with the same
 * update-then-insert pattern as SurveyResponseItemService and derives the signed-in state from the
 * first stored user.
 */
package com.wellalor.emisgh.service;

import android.os.Handler;

import com.wellalor.emisgh.db.UserDAO;
import com.wellalor.emisgh.domain.User;

import java.util.List;

public class UserDAOService extends PersistenceDataService<User> implements DBPersistenceService {

    /**
     * Created by whichever getInstance overload runs first; a Handler passed on a later call is
     * ignored.
     */
    private static UserDAOService instance;

    private UserDAOService() {
        super(new UserDAO(), User.class);
    }

    public static synchronized UserDAOService getInstance() {
        if (instance == null) {
            instance = new UserDAOService();
        }
        return instance;
    }

    public static synchronized UserDAOService getInstance(Handler handler) {
        if (instance == null) {
            instance = new UserDAOService(handler);
        }
        return instance;
    }

    public UserDAOService(Handler handler) {
        super(handler, new UserDAO(), User.class);
    }

    public List<User> getUsers() {
        return getDao().getAllAgents();
    }

    /**
     * Returns the first stored user, or a fresh empty User when none exist, so callers never get
     * null back from this method.
     */
    public User getUser() {
        List<User> savedUsers = getDao().getAllAgents();
        return savedUsers.size() > 0 ? savedUsers.get(0) : new User();
    }

    public User getDataItem(String columnName, String value) {
        return getDao().getUserByColumn(columnName, value);
    }

    public List<User> getDataItems(String columnName, String value) {
        return getDao().getDataItems(columnName, value);
    }

    /**
     * Inserts only when update reports no existing row, then runs a start, mark-successful, commit
     * sequence on the DAO.
     */
    public void insertDataItem(User theRow) {
        boolean updated = getDao().update(theRow);
        if (!updated) {
            dao.insert(theRow);

            dao.startTransaction();

            dao.setTransactionSuccessful();

            dao.commitTransaction();

        }

    }


    public UserDAO getDao() {
        return (UserDAO) dao;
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
    public boolean hasChildren(String id) {
        return false;
    }

    @Override
    public String getName(String id) {
        return null;
    }

    /**
     * Only the first stored user counts: it is logged in when its password has text other than
     * whitespace, so a blank or all-spaces password gives false.
     */
    public Boolean isUserLoggedIn() {
        List<User> users = getUsers();
        return (users.size() > 0 && !users.get(0).getPassword().trim().isEmpty());
    }

}
