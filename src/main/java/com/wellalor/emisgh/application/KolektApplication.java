/*
 * Application subclass that prepares process-wide state when the app starts. onCreate stores the
 * application context, reads the two base URLs from string resources, builds the version string,
 * loads GeneralSettings from a private file and, on Android 8 and later, registers a notification
 * channel. The outcome is kept in a static status that other code reads through getStatus. Its
 * static fields are shared globals and hold valid values only after onCreate has finished.
 */
package com.wellalor.emisgh.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.wellalor.emisgh.BuildConfig;
import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.GeneralSettings;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class KolektApplication extends Application {
    public static final String NOTIFICATION_CHANNEL_ID = "RECORDER_SERVICE_CHANNEL";

    public static String baseURL;
    public static String baseURLLatest;
    public static final String ERROR = "ERROR";
    public static String version;
    /**
     * The date format and numberFormat follow the device's default locale, while numberFormatEN
     * always uses English separators.
     */
    public static final DateFormat dateFormatSimple = SimpleDateFormat.getDateInstance();
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    public static final NumberFormat numberFormatEN = NumberFormat.getInstance(Locale.ENGLISH);
    private static Context context;
    private static KolektApplication.InitialisationStatus status = InitialisationStatus.INITIALISING;
    /**
     * Both number formats are fixed to exactly two decimals, so 3 formats as "3.00" and 1.5 as
     * "1.50".
     */
    static
    {
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        numberFormatEN.setMaximumFractionDigits(2);
        numberFormatEN.setMinimumFractionDigits(2);

    }
    public enum InitialisationStatus
    {
        INITIALISING,
        UPDATING,
        ERROR,
        COMPLETE
    }
    public KolektApplication(){
        super();
        // Resets the shared status whenever the application object is constructed; onCreate sets
        // it to COMPLETE or ERROR.
        KolektApplication.status=InitialisationStatus.INITIALISING;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Any failure during startup is printed and sets the status to ERROR, so baseURL, version
        // or settings may stay unset while the app keeps running.
        try {
            context=getApplicationContext();
            baseURL=getString(R.string.base_url);
            baseURLLatest=getString(R.string.base_url_latest);
            // With VERSION_CODE 55 this yields "0.0.55".
            version="0.0."+BuildConfig.VERSION_CODE;

            initialiseApplication();
            // Runs after settings are loaded, so an exception there skips channel creation and
            // leaves status at ERROR.
            createNotificationChannel();
            status=InitialisationStatus.COMPLETE;
        } catch (Exception ex) {
            ex.printStackTrace();
            status=InitialisationStatus.ERROR;
        }
    }
    private void createNotificationChannel() {
        // NotificationChannel exists only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Recorder Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }
    /**
     * Returns null until onCreate has run.
     */
    public static android.content.Context getAppContext() {
        return context;
    }

    public static InitialisationStatus getStatus() {
        return status;
    }

    private void initialiseApplication()
    {
        initialiseSettings();
    }
    private void initialiseSettings()
    {
        // The file is named after the fully qualified class name, and null is passed through when
        // that file does not exist yet.
        GeneralSettings.initialize(openFile(GeneralSettings.class.getName()));
    }
    private InputStream openFile(String fileName)
    {
        InputStream inputStream;
        try
        {
            // Reads from the app's private internal storage; a missing file is logged at info
            // level and reported as null instead of an exception.
            inputStream = openFileInput(fileName);

        }
        catch(FileNotFoundException ex)
        {
            Log.i(getClass().getName(), fileName + " file not found.");
            return null;
        }
        return inputStream;
    }

}
