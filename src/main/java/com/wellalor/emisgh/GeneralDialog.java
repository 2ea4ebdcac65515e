/*
 * Shows an alert dialog with a custom message view and two buttons whose labels come from the
 * caller. Each button first records its choice in the static status flag and then runs the
 * callback, so the callback learns which button was pressed by reading GeneralDialog.status.
 */
package com.wellalor.emisgh;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class GeneralDialog extends AlertDialog {

    /**
     * Needs at least two entries: index 0 labels the negative button and index 1 the positive one,
     * and both are read in the constructor.
     */
    String[] actionLabels;

    private final SuccessCallback callback;
    private LayoutInflater layoutInflater;
    Context context;
    /**
     * Static and shared by every dialog, so its value only reflects the most recent click of any
     * instance.
     */
    public static boolean status;


    public GeneralDialog(Context context, String msg, String[] actionLabels, SuccessCallback callback) {
        super(context);
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.general_dialog, null);
        TextView msgTV = view.findViewById(R.id.message);
        msgTV.setText(msg);
        setView(view);
        this.context = context;
        this.callback = callback;
        this.actionLabels = actionLabels;
        // Must come after actionLabels is assigned, because setButton reads the labels
        // immediately.
        eventsListeners();

    }
    private void eventsListeners() {
        onSaveButtonClickListener();
        onCancelButtonClickListener();
    }
    private void onCancelButtonClickListener() {
        setButton(BUTTON_NEGATIVE, actionLabels[0], (dialog, which) -> {
            status=false;
            callback.execute();
        });
    }
    private void onSaveButtonClickListener() {
        setButton(BUTTON_POSITIVE, actionLabels[1], (dialog, which) ->  {
            status=true;
            callback.execute();
        });
    }
    public interface SuccessCallback {
        void execute();
    }

}
