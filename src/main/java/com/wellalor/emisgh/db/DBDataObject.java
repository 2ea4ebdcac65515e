/*
 * Base record for rows handled through DBAccessObject, carrying the id, status and ts values that
 * every table starts with. The DAOs read these through the getters when inserting and set them
 * back from cursor columns. Setters ignore null, and getId and getStatus turn a null field into an
 * empty string, so these getters never return null.
 */
package com.wellalor.emisgh.db;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DBDataObject implements Serializable {

    private static final long serialVersionUID = -5288626720096612868L;
    private static final String GET_METHOD_NAME = "getName";
    private final Map<String, Method> getNameMethods;
    protected String id = "";
    protected String status = "";
    protected String ts = "";

    public DBDataObject() {

        final Method [] methods = getClass().getMethods();
        getNameMethods = new HashMap<>();
        for (Method method : methods) {
            if (method.getName().startsWith(GET_METHOD_NAME)) {
                getNameMethods.put(method.getName().toLowerCase(), method);
            }
        }
    }

    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        if (id != null) {
            this.id = id;
        }
    }


    public String getStatus() {
        if (status == null) {
            status = "";
        }
        return status;
    }

    public void setStatus(String status) {
        if (status != null) {
            this.status = status;
        }
    }

    public String getTs() {
        if (ts == null || ts.trim().isEmpty()) {
            // A blank ts is replaced by the current time on first read and kept, so later reads
            // and the insert see the same value.
            ts = Calendar.getInstance().getTime().toString();
        }
        return ts;
    }

    public void setTs(String ts) {

        if (ts != null) {
            this.ts = ts;
        }
    }
}
