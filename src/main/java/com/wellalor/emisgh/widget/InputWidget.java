/*
 * Builds one survey text-entry row from a question, styles the field by the question's numeric
 * mode, and keeps the question's response item in step with the text. The constructor inflates the
 * layout, fills the labels from any stored answer, and then attaches a text watcher. On each edit
 * the watcher checks the prefix and the length and value limits, writes the trimmed text into the
 * response, wraps the question in a new item in the shared static field, and calls the caller's
 * callback. The caller reads that static field from the callback and places the view returned by
 * getWidget.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;
import com.wellalor.emisgh.service.UserDAOService;

import java.util.Objects;

public class InputWidget {
    private TextView label;
    private TextView subLabel;
    private final EditText editText;
    private TextView infoLabel;
    private TextView notificationLabel;
    private TextView requiredIndicatorLabel;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;
    /**
     * Static, so every instance writes the same field. It holds the item built by whichever widget
     * last changed its text, and callers read it inside the callback.
     */
    public static SurveyDataItem widgetDataItem;
    private final Context context;


    /**
     * message, when non-empty, is shown in the notification label in msgColor. callback runs after
     * every text change, including the empty text left when an input is rejected.
     */
    public InputWidget(Context context, SurveyDataItem widgetItem, String message, int msgColor, WidgetCallback callback) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        Questions questions = widgetItem.getQuestion();
        surveyResponseItem = questions.getResponse();

        // Modes 1 to 6 each pick a layout and input constraints. Any other value uses the plain
        // layout with no input type or key listener set here. The prefix rules for modes 3, 4 and
        // 6 are applied later, in the watcher.
        if (questions.getNumeric() == 1) {
            widget = inflater.inflate(R.layout.widget_input_alphanumeric, null);
            editText = widget.findViewById(R.id.edittext);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        } else if (questions.getNumeric() == 2) {
            widget = inflater.inflate(R.layout.widget_input_alphabet, null);
            editText = widget.findViewById(R.id.edittext);
            // Mode 2 limits keys to digits but keeps the layout's own input type. Modes 3, 4 and 6
            // also force a number input type.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        } else if (questions.getNumeric() == 3) {
            widget = inflater.inflate(R.layout.widget_input_alphabet, null);
            editText = widget.findViewById(R.id.edittext);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (questions.getNumeric() == 4) {
            widget = inflater.inflate(R.layout.widget_input_alphabet, null);
            editText = widget.findViewById(R.id.edittext);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (questions.getNumeric() == 5) {
            widget = inflater.inflate(R.layout.widget_input_alphabet, null);
            editText = widget.findViewById(R.id.edittext);
        } else if (questions.getNumeric() == 6) {
            widget = inflater.inflate(R.layout.widget_input, null);
            editText = widget.findViewById(R.id.edittext);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else {
            widget = inflater.inflate(R.layout.widget_input, null);
            editText = widget.findViewById(R.id.edittext);
        }

        // Labels, and with them any stored answer, are set before the watcher is added, so
        // pre-filling the field does not store the answer again or call the callback.
        initializeViews(widget);
        setLabels(questions);

        editText.setSingleLine(true);
        editText.setHint(questions.getHint());
        // A null question type throws NullPointerException here. "textarea", compared
        // case-insensitively, turns the single-line field into a field of 3 to 5 lines.
        if (Objects.requireNonNull(questions.getType()).equalsIgnoreCase("textarea")) {
            editText.setSingleLine(false);
            editText.setMinLines(3);
            editText.setMaxLines(5);
        }

        // A max length of 0 or less adds no filter. setFilters replaces any filters the layout
        // defined.
        if (questions.getMaxLength() > 0)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(questions.getMaxLength())});

        if (message != null && !message.isEmpty()) {
            updateNotificationLabel(message, msgColor, View.VISIBLE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String response = editText.getText().toString().trim();

                try {
                    if (response.length() > 0) {

                        // Mode 3 rejects a leading 0, mode 4 requires one, mode 6 requires a
                        // leading 1 or 2; clearing the text re-enters this watcher, which stores
                        // the empty answer, so the rejected text is not stored here.
                        if ((questions.getNumeric() == 3 && (response.startsWith("0")))
                                || (questions.getNumeric() == 4 && (!response.startsWith("0")))
                                || (questions.getNumeric() == 6 && (!response.startsWith("1") && !response.startsWith("2")))) {
                            editText.setText("");
                            updateInfoLabel(context.getString(R.string.wrong_input_format), R.color.red, View.VISIBLE);
                            return;
                        } else {
                            updateInfoLabel("", R.color.black, View.GONE);
                        }
                    }


                    // Only the first failing check is shown, in order min length, max, then min.
                    // For example, with a min length of 3, "12" turns red with the min-length
                    // message. With a max of 100, "150" shows the max-value message. A limit of 0
                    // switches that check off.
                    if (questions.getMinLength() > 0 && response.length() < questions.getMinLength()) {
                        editText.setTextColor(context.getResources().getColor(R.color.red));
                        updateInfoLabel(context.getString(R.string.minimum_character_length) + " " + questions.getMinLength(), R.color.red, View.VISIBLE);
                    } else if (questions.getMax() > 0 && Double.parseDouble(response) > questions.getMax()) {
                        editText.setTextColor(context.getResources().getColor(R.color.red));
                        updateInfoLabel((context.getString(R.string.max_value) + " " + questions.getMax()), R.color.red, View.VISIBLE);
                    } else if (questions.getMin() > 0 && Double.parseDouble(response) < questions.getMin()) {
                        editText.setTextColor(context.getResources().getColor(R.color.red));
                        updateInfoLabel((context.getString(R.string.min_value) + " " + questions.getMin()), R.color.red, View.VISIBLE);
                    } else {
                        editText.setTextColor(context.getResources().getColor(R.color.black));
                        updateInfoLabel("", R.color.black, View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even when the input failed to parse, so the response always mirrors the
                // field, possibly empty.
                surveyResponseItem.setValue(response);
                questions.setResponse(surveyResponseItem);
                // A new SurveyDataItem is built on every keystroke, so the static field never
                // keeps an item from before the last edit.
                widgetDataItem = new SurveyDataItem(questions);
                callback.execute();
            }
        });

        // This sets the visibility of the item's own view, not of the inflated widget that
        // getWidget returns.
        if (surveyResponseItem.isVisible()) {
            widgetItem.getView().setVisibility(View.VISIBLE);
        } else {
            widgetItem.getView().setVisibility(View.GONE);
        }


        // Runs after the watcher is attached, so the school-name pre-fill is validated, stored in
        // the response, and passed to the callback like a typed edit.
        if (questions.getContent().equalsIgnoreCase("SCHOOL_NAME")) {
            editText.setText(UserDAOService.getInstance().getUser().getSecret());
        }
    }

    private void initializeViews(View widget) {
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = widget.findViewById(R.id.label);
        subLabel = widget.findViewById(R.id.sub_label);
        infoLabel = widget.findViewById(R.id.info_label);
        notificationLabel = widget.findViewById(R.id.notification_label);
    }

    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());

        // A null response throws NullPointerException. A value that is blank after trimming leaves
        // the field empty, so the hint shows.
        if (!Objects.requireNonNull(questions.getResponse()).getValue().trim().isEmpty()) {
            editText.setText(questions.getResponse().getValue());
        }

        if (questions.getSubLabel() == null || questions.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.GONE);
        } else {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(questions.getSubLabel());
        }

        if (questions.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }

    /**
     * color is a colour resource id. It is resolved through the context before it is applied.
     */
    private void updateInfoLabel(String message, int color, int visibility) {
        infoLabel.setText(message);
        infoLabel.setTextColor(context.getResources().getColor(color));
        infoLabel.setVisibility(visibility);
    }

    private void updateNotificationLabel(String message, int color, int visibility) {
        notificationLabel.setText(message);
        notificationLabel.setTextColor(context.getResources().getColor(color));
        notificationLabel.setVisibility(visibility);
    }

    public View getWidget() {
        return widget;
    }

    public interface WidgetCallback {
        void execute();
    }
}
