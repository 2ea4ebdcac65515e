/*
 * Holds app-wide session state in one process-wide instance: the user being onboarded, the app
 * configuration, and the chosen school and management unit. The instance is restored from a stream
 * by Java deserialization, or created empty. initialize must run before getInstance, which throws
 * until then. Only the first call to initialize has an effect; later calls are ignored even when
 * they pass a new stream. The inherited saveInstance writes the same object form that initialize
 * reads back.
 */
package com.wellalor.emisgh.domain;

import android.util.Log;

import com.wellalor.emisgh.model.AppConfig;
import com.wellalor.emisgh.model.MgtUnit;
import com.wellalor.emisgh.model.School;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class GeneralSettings extends Settings {

    private static GeneralSettings instance = null;
    /**
     * Changing this id makes previously written streams fail to deserialize, and initialize then
     * falls back to a fresh empty instance without raising an error.
     */
    private static final long serialVersionUID = 6299316729326153197L;
    private User onboardingUser = new User();
    private AppConfig appConfig = new AppConfig();
    private School selectedSchool = null;
    private MgtUnit selectedMgtUnit = null;

    private GeneralSettings() {
    }

    public static GeneralSettings getInstance() {
        if (instance == null) {
            throw new RuntimeException("GeneralSettings not initialised");
        }
        return instance;
    }

    public static void initialize(InputStream inputStream) {
        // The first successful call wins; later calls keep the existing instance and do not close
        // the stream they are given.
        if (GeneralSettings.instance == null) {
            if (inputStream == null) {
                GeneralSettings.instance = new GeneralSettings();
            } else {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                    // If the stream holds an object of another class, the cast throws
                    // ClassCastException, which the catch below turns into a fresh instance.
                    GeneralSettings.instance = (GeneralSettings) objectInputStream.readObject();

                } catch (Exception e) {
                    // Any read failure, including corrupt or incompatible data, drops all stored
                    // state and starts from defaults.
                    GeneralSettings.instance = new GeneralSettings();
                    Log.e("Failed to retrieve GeneralSettings from file. Created new instance.", e.toString());
                } finally {
                    try {
                        // A non-null stream is always closed here, so the caller hands over
                        // ownership of it.
                        inputStream.close();
                    } catch (IOException e) {
                        Log.d("Failed to close input stream.", e.toString());
                    }
                }
            }
        }
    }

    public User getOnboardingUser() {
        return onboardingUser;
    }

    public void setOnboardingUser(User onboardingUser) {
        // A null argument is replaced with a new User, so this setter never stores null;
        // setAppConfig and the selection setters store null as given.
        if (onboardingUser == null) {
            this.onboardingUser = new User();
        } else {
            this.onboardingUser = onboardingUser;
        }
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public School getSelectedSchool() {
        return selectedSchool;
    }

    public void setSelectedSchool(School selectedSchool) {
        this.selectedSchool = selectedSchool;
    }

    public MgtUnit getSelectedMgtUnit() {
        return selectedMgtUnit;
    }

    public void setSelectedMgtUnit(MgtUnit selectedMgtUnit) {
        this.selectedMgtUnit = selectedMgtUnit;
    }
}
