/*
 * Base class for persisted settings that carries two string fields and writes the whole object,
 * subclass fields included, to a stream with Java serialization.
 */
package com.wellalor.emisgh.domain;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class Settings implements Serializable {
    private String secrete = "";
    private String token = "";

    public String getSecrete() {
        return secrete;
    }

    public void setSecrete(String secrete) {
        this.secrete = secrete;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Closes the given stream after writing, because closing the ObjectOutputStream also closes
     * the stream it wraps.
     */
    public void saveInstance(OutputStream outputStream) throws IOException {
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
        objectOutputStream.writeObject(this);
        objectOutputStream.flush();
        objectOutputStream.close();
    }
}
