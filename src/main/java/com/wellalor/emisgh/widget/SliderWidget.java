/*
 * Shows a numeric survey question as a SeekBar bounded by the question's min and max, with a text
 * view echoing the current value. Every progress change, whether it comes from the user or from
 * code, stores the number as a string in the response and updates the text. It also rebuilds the
 * static widgetDataItem and fires the callback. A saved value is restored after the listener is
 * attached, so restoring it goes through that same path.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;

public class SliderWidget {

    public static SurveyDataItem widgetDataItem;
    private TextView label, subLabel, infoLabel, requiredIndicatorLabel;
    private final View widget;
    private SeekBar seekBar;
    private SurveyResponseItem surveyResponseItem;
    private TextView sliderValue;

    public SliderWidget(Context context, SurveyDataItem item, WidgetCallback callback) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = layoutInflater.inflate(R.layout.widget_slider, null);
        Questions question = item.getQuestion();
        surveyResponseItem = question.getResponse();
        initializeViews(widget);
        setLabels(question);

        // setMin exists only from API 26. On older devices the bar starts at 0, so with min 5 and
        // max 10 the user can still pick 0 to 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(question.getMin());
        }
        seekBar.setMax(question.getMax());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                surveyResponseItem.setValue(String.valueOf(progress));
                sliderValue.setText(surveyResponseItem.getValue());
                question.setResponse(surveyResponseItem);
                widgetDataItem = new SurveyDataItem(question);
                callback.execute();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The text is set before parsing, so a non-numeric saved value such as "abc" still shows
        // in the label while parseInt fails, the error is logged and the bar stays where it was.
        // SeekBar clamps out-of-range numbers: a saved "15" with max 10 sets progress 10, and if
        // that changes progress the listener stores "10".
        if (!surveyResponseItem.getValue().trim().isEmpty()) {
            try {
                sliderValue.setText(surveyResponseItem.getValue());
                seekBar.setProgress(Integer.parseInt(question.getResponse().getValue()));
            } catch (Exception e) {
                Log.e(this.getClass().getName(), "Error converting seeker integer value", e);
            }
        }
        // A response marked not visible hides the item's whole row, not just the bar.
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
        sliderValue = view.findViewById(R.id.slider_value);
        seekBar = view.findViewById(R.id.seek);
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
     * SliderWidget.WidgetCallback.
     */
    public interface WidgetCallback {
        void execute();
    }
}
