/*
 * Shows a survey question as a spinner of option values and stores the key of the chosen option as
 * the question's response. The constructor fills the spinner from the options and preselects the
 * option whose key matches the saved response, ignoring case and surrounding spaces. It then
 * attaches a selection listener. On each selection the listener shows a free-text field only when
 * the chosen value equals the question's content. It saves the key, publishes the option and a new
 * SurveyDataItem in static fields, and calls the callback. Unlike its sibling widgets, this class
 * does not implement Widget.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.OptionsItem;
import com.wellalor.emisgh.model.Questions;

import java.util.Objects;

public class DropdownWidget {

    private TextView requiredIndicatorLabel;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private Spinner spinner;
    private EditText otherContent;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;

    public static SurveyDataItem widgetDataItem;
    /**
     * Static, so it holds the option last selected in any dropdown.
     */
    public static OptionsItem selectedOption;

    public DropdownWidget(Context context, final SurveyDataItem item, final WidgetCallback callback){
        // Inflating layout from XML
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = mInflater.inflate(R.layout.widget_dropdown, null);

        initializeViews(widget);

        Questions question = item.getQuestion();

        surveyResponseItem = question.getResponse();
        setLabels(question);

        // Index k in choices matches index k in the options list; the listener relies on this to
        // map a spinner position back to its option.
        String[] choices = new String[question.getOptions().size()];
        int pos = 0;
        for(int k = 0 ; k < question.getOptions().size() ; k++) {
            choices[k] = question.getOptions().get(k).getValue();
            if (Objects.requireNonNull(question.getOptions().get(k).getKey()).trim()
                    .equalsIgnoreCase(Objects.requireNonNull(surveyResponseItem).getValue().trim())) {
                // With no match, pos stays 0 and the first option is shown; if several keys match,
                // the last one wins.
                pos = k;
            }
        }
        populateSpinner(context, spinner, choices);
        spinner.setSelection(pos);
        // Android spinners report their current selection to a newly set listener after layout, so
        // the response is typically written, and the callback run, once without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
                int index = spinner.getSelectedItemPosition();
                selectedOption = question.getOptions().get(index);
                String otherOptionValue = question.getContent();
                // The option whose display value equals the content, ignoring case, reveals
                // otherContent; a null content never matches, because equalsIgnoreCase returns
                // false for null.
                if (selectedOption.getValue().equalsIgnoreCase(otherOptionValue)) {
                    otherContent.setVisibility(View.VISIBLE);
                } else {
                    otherContent.setVisibility(View.GONE);
                }
                // The key is stored, not the display text, which matches how the saved response is
                // compared with keys at start.
                surveyResponseItem.setValue(selectedOption.getKey());
                question.setResponse(surveyResponseItem);
                widgetDataItem = new SurveyDataItem(question);
                callback.execute();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
        spinner = convertView.findViewById(R.id.drop_down);
        otherContent = convertView.findViewById(R.id.other_content);
    }

    private void setLabels(Questions question) {
        // Setting text for TextView
        label.setText(question.getLabel());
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

    /**
     * The closed spinner uses the simple item layout and the open list uses the platform dropdown
     * item layout.
     */
    void populateSpinner(Context context, Spinner spinner, String[] choices) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item, choices);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    public View getWidget() {
        return widget;
    }

    public interface WidgetCallback {
        void execute();
    }
}
