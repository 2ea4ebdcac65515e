/*
 * Renders a single-choice survey question as a RadioGroup with one button per option, and
 * pre-checks the option whose key matches the saved response. Selecting a button writes that
 * option's key into the shared response object and stores the response back on the question. It
 * then rebuilds the static widgetDataItem and fires the callback. The row's visibility follows the
 * response's visible flag at construction time.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.OptionsItem;
import com.wellalor.emisgh.model.Questions;

import java.util.Objects;

public class RadioButtonWidget {

    /**
     * Static, so it holds the item from whichever radio widget last had a selection.
     */
    public static SurveyDataItem widgetDataItem;
    private TextView label, subLabel, infoLabel, requiredIndicatorLabel;
    private final View widget;
    private EditText otherContent;
    private RadioGroup radioGroup;
    private final SurveyResponseItem surveyResponseItem;

    public RadioButtonWidget(Context context, SurveyDataItem item, WidgetCallback callback) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = layoutInflater.inflate(R.layout.widget_radio, null);
        initializeViews(widget);
        Questions question = item.getQuestion();
        radioGroup.setOrientation(question.getOrientation());
        surveyResponseItem = question.getResponse();
        setLabels(question);
        RadioButton radioButton;
        // Options must be non-null, or requireNonNull throws before any button is built.
        for (OptionsItem option : Objects.requireNonNull(question.getOptions())) {
            radioButton = new RadioButton(context);
            radioButton.setTextAppearance(context, R.style.radioButton);
            radioButton.setText(option.getValue());
            if (option.getColor() != null && !option.getColor().trim().isEmpty()) {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an unrecognised
                // string throws IllegalArgumentException and aborts construction.
                radioButton.setTextColor(Color.parseColor(option.getColor()));
            }
            radioGroup.addView(radioButton);
            // Matching uses the key and ignores case, so a saved "yes" checks the option keyed
            // "YES". This runs before the listener below is attached, so restoring an answer fires
            // no callback.
            if (Objects.requireNonNull(surveyResponseItem).getValue().equalsIgnoreCase(option.getKey())) {
                radioButton.setChecked(true);
            }

            radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Checking one button unchecks the previous one, which also calls that button's
                // listener with false; the guard keeps it to one update per selection.
                if (isChecked) {
                    surveyResponseItem.setValue(option.getKey());
                    question.setResponse(surveyResponseItem);
                    widgetDataItem = new SurveyDataItem(question);
                    callback.execute();
                }
            });
        }

        // Sets the visibility of the item's own view, which must already exist; a response marked
        // not visible hides the whole row.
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
        radioGroup = view.findViewById(R.id.radio_group);
        otherContent = view.findViewById(R.id.other_content);
    }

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
     * RadioButtonWidget.WidgetCallback.
     */
    public interface WidgetCallback {
        void execute();
    }
}
