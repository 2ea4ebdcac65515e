/*
 * Builds a survey question row whose image view, when tapped, offers a camera capture or a gallery
 * pick. Both are launched through the hosting fragment's startActivityForResult, so the fragment
 * receives the result. The constructor inflates the layout and fills the labels, and if the saved
 * response holds a URI string it shows a thumbnail of it. State for the result handler lives in
 * static fields: the tapped item, the camera file's path and the image view, so each new instance
 * or tap overwrites what an earlier one stored. The callback fires as soon as an intent is
 * launched, not when a picture comes back.
 */
package com.wellalor.emisgh.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.misc.Utils;
import com.wellalor.emisgh.model.Questions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoCaptureWidget {

    /**
     * Static, and set only when an image view is tapped, so it holds the item of whichever widget
     * was tapped last.
     */
    public static SurveyDataItem widgetDataItem;
    private Context context;
    /**
     * Absolute path of the file the camera was asked to write into; it is set only when that file
     * is created, so it keeps its old value if creation fails.
     */
    public static String mediaPath;
    /**
     * Static and reassigned by every constructor, so it points at the image view of the most
     * recently built instance, which is not necessarily the one tapped.
     */
    public static ImageView mediaView;
    private TextView label, subLabel, infoLabel, requiredIndicatorLabel;
    private final View widget;
    private WidgetCallback callback;
    private Fragment fragment;
    private SurveyResponseItem surveyResponseItem;

    public PhotoCaptureWidget(SurveyDataItem item, Fragment fragment, WidgetCallback callback) {
        context = fragment.getContext();
        this.callback = callback;
        // Inflated with a null parent, so the caller must attach the view returned by getWidget()
        // itself.
        widget = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_photo_capture, null);
        this.fragment = fragment;
        Questions question = item.getQuestion();
        surveyResponseItem = question.getResponse();
        initializeViews(widget);
        setLabels(question);

        // The item is stored after the dialog is shown, but show() does not block, so it is in
        // place before the user picks an option.
        mediaView.setOnClickListener(view -> {
            showPictureUploadOptions();
            widgetDataItem= item;
        });

        // Requires a non-null saved value. A non-blank one is read as a URI string, and any
        // failure to decode it is logged rather than thrown, which leaves the layout's default
        // image.
        if(!question.getResponse().getValue().trim().isEmpty()){
            try{
                mediaView.setImageBitmap(Utils.generateThumbnail(fragment.requireContext(), Uri.parse(question.getResponse().getValue())));
            }catch (Exception e){
                Log.e(this.getClass().getName(), "Error generating Photo", e);
            }
        }
        surveyResponseItem = question.getResponse();

    }

    /**
     * Index 0 is the camera and 1 is the gallery; the tapped index goes straight to
     * multimediaDialogClickListener, so this array's order must match its switch.
     */
    private void showPictureUploadOptions() {
        CharSequence options[] = new CharSequence[]{"Take Photo", "Choose from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Picture");
        builder.setItems(options, (dialog, which) -> {
            multimediaDialogClickListener(which);
            AlertDialog externalDialog = builder.create();
            externalDialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Any other index falls to the empty default and does nothing, not even the callback.
     */
    private void multimediaDialogClickListener(int i) {
        switch (i) {
            case 0: {
                dispatchTakePictureIntent();
                // Runs even when no camera app resolves and nothing was launched.
                callback.execute();
                break;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // A chooser lets the user pick among apps handling ACTION_PICK for any image type;
                // the distinct request code lets the fragment tell this result from the camera's.
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), Utils.GALLERY_PICTURE_REQUEST);
                callback.execute();
                break;
            }
            default:
        }
    }

    /**
     * Names follow JPEG_yyyyMMdd_HHmmss_ in the device time zone, and createTempFile appends
     * random characters before .jpg, so two captures in the same second still get distinct files
     * in the app's external Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * With EXTRA_OUTPUT the camera app writes the full image to the given URI instead of returning
     * it in the result, which is why the file's path is kept in mediaPath.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                mediaPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // A failed file creation is only printed; photoFile stays null and no camera is
                // launched.
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this directory in the app
                // manifest, or getUriForFile throws. A content URI is used because another app is
                // writing the file.
                Uri photoURI = FileProvider.getUriForFile(context, "com.wellalor.emisgh.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, Utils.CAMERA_PICTURE_REQUEST);
            }
        }
    }

    private void initializeViews(View view) {
        // Looked up through the widget field rather than the parameter; here both are the same
        // inflated view.
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = view.findViewById(R.id.label);
        subLabel = view.findViewById(R.id.sub_label);
        infoLabel = view.findViewById(R.id.info_label);
        mediaView = view.findViewById(R.id.photo_capture_icon);
    }

    /**
     * A null or empty sub-label hides that line entirely, and the asterisk shows only for required
     * questions.
     */
    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());
        if (questions.getSubLabel() != null && !questions.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(questions.getSubLabel());
        } else {
            subLabel.setVisibility(View.GONE);
        }

        if (questions.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }

    public View getWidget() {
        return widget;
    }

    /**
     * Separate from the package-level WidgetCallback, so callers must implement
     * PhotoCaptureWidget.WidgetCallback specifically.
     */
    public interface WidgetCallback {
        void execute();
    }
}
