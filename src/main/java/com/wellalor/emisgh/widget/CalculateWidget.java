/*
 * Shows a text field for one survey question, checks input against the question's minimum length
 * and numeric min/max, and writes every edit back into the question's response. The constructor
 * inflates the layout, fills the labels and any saved answer, applies a length cap and an optional
 * notification, validates once, then attaches a text watcher. Each edit revalidates, stores the
 * trimmed text, publishes a new SurveyDataItem in the static widgetDataItem and calls the
 * callback. The item's own view is shown or hidden from the response's visibility flag.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;

import java.util.Objects;

public class CalculateWidget {
    /**
     * This field is static, so it is shared by every instance and holds the item from whichever
     * widget was edited last. A callback should read it straight away.
     */
    public static SurveyDataItem widgetDataItem;
    private TextView requiredIndicatorLabel;
    private EditText editText;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private TextView notificationLabel;
    private final View widget;
    private final  Context context;
    private final SurveyResponseItem surveyResponseItem;
    private Questions question = null;

    public CalculateWidget(Context context, SurveyDataItem surveyDataItem, String notificationText, int notificationResourceColor, WidgetCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        this.widget = inflater.inflate(R.layout.widget_input_calculate, null);

        this.question = surveyDataItem.getQuestion();
        this.surveyResponseItem = question.getResponse();

        initializeViews(this.widget);
        setLabels(this.question);

        editText.setHint(question.getHint());

        // A zero or negative maxLength means no cap. setFilters replaces any filters the layout
        // declared.
        if(question.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(question.getMaxLength())});
        }

        // The notification label is touched only for non-empty text; otherwise it keeps its
        // inflated state.
        if(notificationText != null && !notificationText.isEmpty()) {
            updateNotificationLabel(notificationText, notificationResourceColor, View.VISIBLE);
        }

        // The watcher is attached after setLabels has restored a saved answer, so that setText
        // does not fire the callback. Validating here colours the restored value right away.
        runValidations(editText.getText().toString().trim());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is what gets validated and stored, so " 42 " is saved as "42".
                String userInput = editText.getText().toString().trim();
                runValidations(userInput);
                surveyResponseItem.setValue(userInput);
                question.setResponse(surveyResponseItem);
                widgetDataItem = new SurveyDataItem(question);
                callback.execute();
            }
        });

        // Visibility is applied to the survey item's view, not to this widget, so getView() must
        // already be non-null during construction.
        if(surveyResponseItem.isVisible()){
            surveyDataItem.getView().setVisibility(View.VISIBLE);
        } else {
            surveyDataItem.getView().setVisibility(View.GONE);
        }
    }

    private void initializeViews(View widget) {
        this.requiredIndicatorLabel = this.widget.findViewById(R.id.required_asterix);
        this.editText = widget.findViewById(R.id.edittext);
        this.label = widget.findViewById(R.id.label);
        this.subLabel = widget.findViewById(R.id.sub_label);
        this.infoLabel = widget.findViewById(R.id.info_label);
        this.notificationLabel = widget.findViewById(R.id.notification_label);
    }

    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());
        // The check uses the trimmed value but restores the untrimmed one. A saved value of "  "
        // leaves the field empty, while " 5" is restored as " 5".
        String responseValue = Objects.requireNonNull(questions.getResponse()).getValue().trim();
        if(!responseValue.isEmpty()) {
            editText.setText(questions.getResponse().getValue());
        }
        if(questions.getSubLabel() != null && !questions.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(questions.getSubLabel());
        } else {
            subLabel.setVisibility(View.GONE);
        }
        if(questions.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }
    /**
     * resourceColor is a colour resource id, resolved through the context's resources before it is
     * applied.
     */
    private void updateInfoLabel(String text, int resourceColor, int visibility) {
        infoLabel.setText(text);
        infoLabel.setTextColor(this.context.getResources().getColor(resourceColor));
        infoLabel.setVisibility(visibility);
    }
    private void updateNotificationLabel(String text, int resourceColor, int visibility) {
        notificationLabel.setText(text);
        notificationLabel.setTextColor(this.context.getResources().getColor(resourceColor));
        notificationLabel.setVisibility(visibility);
    }

    private void runValidations(String userInput) {
        try {
            // Rules run in order (minimum length, maximum value, minimum value), and only the
            // first failing one is shown. With minLength 2, "5" gets the length message. With min
            // 10 and max 100, "150" gets the max message and "7" the min message. Non-integer or
            // empty text reaching parseInt throws, and the catch leaves the earlier colour and
            // message unchanged.
            if (question.getMinLength() > 0 && userInput.length() < question.getMinLength()) {
                editText.setTextColor(context.getResources().getColor(R.color.red));
                updateInfoLabel(context.getString(R.string.minimum_character_length) + " " + question.getMinLength(), R.color.red, View.VISIBLE);
            } else if (question.getMax() > 0 && Integer.parseInt(userInput) > question.getMax()) {
                editText.setTextColor(context.getResources().getColor(R.color.red));
                updateInfoLabel(context.getString(R.string.max_value) + " " + question.getMax(), R.color.red, View.VISIBLE);
            } else if (question.getMin() > 0 && Integer.parseInt(userInput) < question.getMin()) {
                editText.setTextColor(context.getResources().getColor(R.color.red));
                updateInfoLabel(context.getString(R.string.min_value) + " " + question.getMin(), R.color.red, View.VISIBLE);
            } else {
                // When every rule passes, or both numeric limits are zero, the text goes back to
                // black and the info label is cleared and hidden.
                editText.setTextColor(context.getResources().getColor(R.color.black));
                updateInfoLabel("", R.color.black, View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public View getWidget() {
        return widget;
    }

    public interface WidgetCallback {
        void execute();
    }
}
