/*
 * Shows a time question as a button that opens the platform TimePickerDialog, in 24-hour or
 * 12-hour style to match the device setting. A picked time is written as hour:minute text onto the
 * button and into the shared response. The static widgetDataItem is then rebuilt and the callback
 * fires. A saved answer is shown on the button at construction but does not set the picker's
 * starting time.
 */
package com.wellalor.emisgh.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;

import java.util.Calendar;
import java.util.Objects;

public class TimePickerWidget {

    /**
     * Static, so it holds the item from whichever time widget last had a time picked.
     */
    public static SurveyDataItem widgetDataItem;
    /**
     * Taken again on each tap, so the picker opens at the current time, not a saved answer.
     */
    public static Calendar calendar = Calendar.getInstance();
    private TextView label, subLabel, infoLabel, requiredIndicatorLabel;
    private final View widget;
    private Button pickerButton;
    private final SurveyResponseItem surveyResponseItem;

    public TimePickerWidget(Context context, SurveyDataItem item, WidgetCallback callback) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = layoutInflater.inflate(R.layout.widget_timepicker, null);
        initializeViews(widget);
        Questions question = item.getQuestion();
        surveyResponseItem = question.getResponse();
        setLabels(question);

        pickerButton.setOnClickListener(view -> new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> {
            // Neither part is zero-padded, and the hour is 0 to 23 whatever the display style:
            // 9:05 PM becomes "21:5" and midnight becomes "0:0".
            String value = hourOfDay + ":" + minute;
            pickerButton.setText(value);
            surveyResponseItem.setValue(value);
            question.setResponse(surveyResponseItem);
            widgetDataItem = new SurveyDataItem(question);
            callback.execute();
        }, (calendar = Calendar.getInstance()).get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show());

        // A response marked not visible hides the item's whole row.
        if (surveyResponseItem.isVisible()) {
            item.getView().setVisibility(View.VISIBLE);
        } else {
            item.getView().setVisibility(View.GONE);
        }

    }

    private void initializeViews(View view) {
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = view.findViewById(R.id.label);
        subLabel = view.findViewById(R.id.sub_label);
        infoLabel = view.findViewById(R.id.info_label);
        pickerButton = view.findViewById(R.id.picker_button);
    }

    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());
        // The response must be non-null; a blank saved value leaves the button's layout text in
        // place.
        if (!Objects.requireNonNull(questions.getResponse()).getValue().trim().isEmpty()) {
            pickerButton.setText(questions.getResponse().getValue());
        }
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
     * TimePickerWidget.WidgetCallback.
     */
    public interface WidgetCallback {
        void execute();
    }
}
