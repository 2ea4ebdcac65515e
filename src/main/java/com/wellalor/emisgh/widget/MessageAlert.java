/*
 * Shows a modal dialog built from network_error_dialog_view, with a title, a message and buttons
 * that close it. The first two overloads differ only in whether a Lottie animation replaces the
 * icon. The third shows the retry button with caller-supplied text and runs the caller's
 * ActionCallback after closing the dialog. Each overload catches any exception from inflating or
 * showing the dialog and prints it, so a failure never reaches the caller.
 */
package com.wellalor.emisgh.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellalor.emisgh.R;

public class MessageAlert {
    /**
     * Both buttons only dismiss the dialog here. animation is a raw resource id passed to Lottie.
     */
    public static void showMessage(String title, String message, int animation, Context context) {
        try {
            View alertCustomdialog = View.inflate(context, R.layout.network_error_dialog_view, null);
            Button closeButton = alertCustomdialog.findViewById(R.id.closeAppBtn);
            Button retryButton = alertCustomdialog.findViewById(R.id.retryErrorBtn);
            TextView header = alertCustomdialog.findViewById(R.id.errorHeader);
            TextView description = alertCustomdialog.findViewById(R.id.errorMessage);
            LottieAnimationView messageIcon = alertCustomdialog.findViewById(R.id.messageIcon);

            header.setText(title);
            description.setText(message);

            // An id of 0 keeps whatever animation the layout itself declares.
            if (animation != 0)
                messageIcon.setAnimation(animation);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(alertCustomdialog);
            AlertDialog alertDialog = builder.create();
            // A transparent window background leaves only the custom layout's drawing visible
            // around the content.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();

            closeButton.setOnClickListener(v -> alertDialog.dismiss());
            retryButton.setOnClickListener(v -> alertDialog.dismiss());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the animated overload, but it never touches the icon view.
     */
    public static void showMessage(String title, String message, Context context) {
        try {
            View alertCustomdialog = View.inflate(context, R.layout.network_error_dialog_view, null);
            Button closeButton = alertCustomdialog.findViewById(R.id.closeAppBtn);
            Button retryButton = alertCustomdialog.findViewById(R.id.retryErrorBtn);
            TextView header = alertCustomdialog.findViewById(R.id.errorHeader);
            TextView description = alertCustomdialog.findViewById(R.id.errorMessage);

            header.setText(title);
            description.setText(message);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(alertCustomdialog);
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();

            closeButton.setOnClickListener(v -> alertDialog.dismiss());
            retryButton.setOnClickListener(v -> alertDialog.dismiss());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showMessage(String title, String message, String retryMessage, int animation, Context context, ActionCallback listener) {
        try {
            View alertCustomDialog = View.inflate(context, R.layout.network_error_dialog_view, null);
            Button closeButton = alertCustomDialog.findViewById(R.id.closeAppBtn);
            Button retryButton = alertCustomDialog.findViewById(R.id.retryErrorBtn);
            TextView header = alertCustomDialog.findViewById(R.id.errorHeader);
            TextView description = alertCustomDialog.findViewById(R.id.errorMessage);
            LottieAnimationView messageIcon = alertCustomDialog.findViewById(R.id.messageIcon);

            header.setText(title);
            description.setText(message);
            // Here the retry button is made visible explicitly. The other overloads leave it at
            // the layout's own visibility.
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setText(retryMessage);

            if (animation != 0)
                messageIcon.setAnimation(animation);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setView(alertCustomDialog);
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();

            closeButton.setOnClickListener(v -> alertDialog.dismiss());

            retryButton.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so any dialog the callback
                // opens is not stacked on top of this one.
                alertDialog.dismiss();
                //let the caller perform its action
                listener.execute();
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface ActionCallback{
        void execute();
    }
}
