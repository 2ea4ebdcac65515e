/*
 * Builds a survey question as a column of check boxes, one per option, and keeps the question's
 * response as the comma-separated keys of the checked options. The constructor inflates the
 * layout, binds the views and fills the labels. It then creates each box and gives it a change
 * listener before ticking the boxes whose keys appear in the saved response. Each check or uncheck
 * updates selectedOptions, writes the joined keys into the response, the data item and the
 * question, publishes a new SurveyDataItem in the static widgetDataItem, and then calls the
 * callback.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.misc.Utils;
import com.wellalor.emisgh.model.OptionsItem;
import com.wellalor.emisgh.model.Questions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CheckboxWidget implements Widget {

    private TextView requiredIndicatorLabel;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private LinearLayout checkboxLayout;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;

    /**
     * Static, so it is shared by every instance: a change in any checkbox widget overwrites it.
     */
    public static SurveyDataItem widgetDataItem;
    /**
     * The keys checked in this widget.
     */
    public List<String> selectedOptions = new ArrayList<>();
    private final Context context;

    public CheckboxWidget(Context context, final SurveyDataItem item, final WidgetCallback callback) {
        // Inflating layout from XML
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller attaches the view it gets from getWidget.
        widget = mInflater.inflate(R.layout.widget_checkbox, null);

        this.context = context;
        // Must run before setLabels and the option loop, which write into the views bound here.
        initializeViews(widget);

        Questions question = item.getQuestion();

        surveyResponseItem = question.getResponse();
        setLabels(question);

        // The response must be non-null and so must its value, since split is called on it; a
        // saved "a,c" gives the keys a and c, whose boxes start ticked.
        List<String> savedOptions = Arrays.asList(Objects.requireNonNull(surveyResponseItem).getValue().split(","));

        for (final OptionsItem optionsItem : Objects.requireNonNull(question.getOptions())) {
            CheckBox checkbox = new CheckBox(context);

            // apply style
            checkbox.setTextAppearance(context, R.style.checkboxButton);

            checkbox.setText(optionsItem.getValue());

            checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!selectedOptions.contains(optionsItem.getKey())) {
                        // A maximum of zero or less means no limit. With a maximum of 2 and a and
                        // b ticked, ticking c shows the red message and unticks c. That untick
                        // re-enters this listener and removes nothing; both calls then write back
                        // the same list and call the callback.
                        if (question.getMax() > 0 && selectedOptions.size() >= question.getMax()) {
                            updateInfoLabel("You can not select more than " + question.getMax() + " items", R.color.red, View.VISIBLE);
                            checkbox.setChecked(false);
                        } else {
                            selectedOptions.add(optionsItem.getKey());
                            updateInfoLabel("", R.color.black, View.GONE);
                        }
                    }
                } else {
                    // Removing by value; a key that is absent leaves the list unchanged.
                    selectedOptions.remove(optionsItem.getKey());
                }

                // The response is rebuilt from the whole list on every event, not patched with the
                // single key that changed.
                surveyResponseItem.setValue(Utils.commaDelimiter(selectedOptions));
                item.setResponse(Utils.commaDelimiter(selectedOptions));
                item.setSurveyResponseItem(surveyResponseItem);
                question.setResponse(surveyResponseItem);
                // A new item is published before the callback runs, so the callback can read the
                // latest change from the static field.
                widgetDataItem = new SurveyDataItem(question);
                callback.execute();
            });
            // The listener is already attached, so ticking here adds the key, writes the response
            // and calls the callback during construction; the maximum also applies, unticking
            // saved keys beyond it.
            if (savedOptions.contains(optionsItem.getKey())) {
                checkbox.setChecked(true);
            }
            checkboxLayout.addView(checkbox);
        }

        // The item's own view is shown or hidden, not the inflated widget, and only once, when the
        // widget is built.
        if (surveyResponseItem.isVisible()) {
            item.getView().setVisibility(View.VISIBLE);
        } else {
            item.getView().setVisibility(View.GONE);
        }
    }

    private void initializeViews(View convertView) {
        // Looked up through the widget field, which holds the same view that is passed in as
        // convertView.
        requiredIndicatorLabel = widget.findViewById(R.id.required_asterix);
        label = convertView.findViewById(R.id.label);
        subLabel = convertView.findViewById(R.id.sub_label);
        infoLabel = convertView.findViewById(R.id.info_label);
        checkboxLayout = convertView.findViewById(R.id.checkbox_layout);
    }

    private void setLabels(Questions question) {
        // Setting text for TextView
        label.setText(question.getLabel());
        // A sub label that is null or empty hides the view so that it takes no space.
        if (question.getSubLabel() != null && !question.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(question.getSubLabel());
        } else {
            subLabel.setVisibility(View.GONE);
        }
        if (question.getRequired()) {
            requiredIndicatorLabel.setVisibility(View.VISIBLE);
        } else {
            requiredIndicatorLabel.setVisibility(View.GONE);
        }
    }

    private void updateInfoLabel(String text, int color, int visibility) {
        infoLabel.setText(text);
        // getColor resolves the resource id to a color value, so callers pass R.color ids, not raw
        // colors.
        infoLabel.setTextColor(context.getResources().getColor(color));
        infoLabel.setVisibility(visibility);
    }

    public View getWidget() {
        return widget;
    }

    /**
     * Called with no arguments; the changed data is read from the static widgetDataItem.
     */
    public interface WidgetCallback {
        void execute();
    }
}
