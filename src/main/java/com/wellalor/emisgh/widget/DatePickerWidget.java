/*
 * Lets the user pick a date for a survey question through a button that opens the platform date
 * dialog, and stores the chosen date as formatted text in the question's response. The button
 * shows any saved value at start. Picking a date writes it into the static calendar and formats it
 * with the question's content as a SimpleDateFormat pattern, or "dd MMM, yyyy" when the content is
 * empty. It then updates the button, the response and the static widgetDataItem, and calls the
 * callback.
 */
package com.wellalor.emisgh.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class DatePickerWidget implements Widget {

    private TextView requiredIndicatorLabel;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private Button datePickerButton;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;

    public static SurveyDataItem widgetDataItem;
    /**
     * Static and shared by every date widget, so a dialog opens on the date last picked in any of
     * them, or on the date the class was loaded if none was picked.
     */
    public static Calendar calendar = Calendar.getInstance();

    public DatePickerWidget(final Context context, final SurveyDataItem item, final WidgetCallback callback){
        // Inflating layout from XML
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = mInflater.inflate(R.layout.widget_datepicker, null);

        initializeViews(widget);

        Questions question = item.getQuestion();

        surveyResponseItem = question.getResponse();
        setLabels(question);

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            // Only year, month and day are set; the time fields keep what the calendar held.
            // monthOfYear is zero-based, like Calendar.MONTH, so it passes straight through.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // An invalid pattern in the content makes the SimpleDateFormat constructor throw
            // IllegalArgumentException inside this listener.
            String selectedFormat = question.getContent() != null && !question.getContent().isEmpty() ? question.getContent() : "dd MMM, yyyy";
            // The default locale sets the month names, so the same date can be stored as different
            // text on devices set to different languages.
            SimpleDateFormat sdformat = new SimpleDateFormat(selectedFormat, Locale.getDefault());

            surveyResponseItem.setValue(sdformat.format(calendar.getTime()));
            datePickerButton.setText(surveyResponseItem.getValue());
            question.setResponse(surveyResponseItem);
            widgetDataItem = new SurveyDataItem(question);
            callback.execute();
        };

        // A new dialog is built on each click and preset from the shared calendar, not from this
        // question's saved text.
        datePickerButton.setOnClickListener(v ->
                new DatePickerDialog(context, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show());
        if(surveyResponseItem.isVisible()) {
            item.getView().setVisibility(View.VISIBLE);
        } else {
            item.getView().setVisibility(View.GONE);
        }
    }

    private void initializeViews(View convertView) {
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = convertView.findViewById(R.id.label);
        subLabel = convertView.findViewById(R.id.sub_label);
        infoLabel = convertView.findViewById(R.id.info_label);
        datePickerButton = convertView.findViewById(R.id.date_picker_button);
    }

    private void setLabels(Questions question) {
        // Setting text for TextView
        label.setText(question.getLabel());
        // The response and its value must be non-null; a blank value leaves the button's layout
        // text in place.
        if (!Objects.requireNonNull(question.getResponse()).getValue().trim().isEmpty()) {
            datePickerButton.setText(question.getResponse().getValue());
        }
        if (question.getSubLabel() != null && !question.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(question.getSubLabel());
        } else {
            subLabel.setVisibility(View.GONE);
        }
        if(question.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }

    public View getWidget() {
        return widget;
    }

    public interface WidgetCallback {
        void execute();
    }
}
