/*
 * Inflates a bar with a save-for-later button and a submit button, and routes both clicks to one
 * callback. The inflated view is exposed through the Widget interface. The constructor inflates
 * the layout, looks up the buttons, and only then attaches listeners; attaching them earlier would
 * hit null button fields.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;

import java.util.List;

public class ActionsButtonWidget implements Widget {
    public ActionsButtonWidget(Context context, List<SurveyDataItem> surveyDataItemList, WidgetCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves the root's layout parameters unresolved, so whoever
        // calls getWidget must attach the returned view to a container.
        this.widget = inflater.inflate(R.layout.widget_buttons, null);
        this.context = context;
        this.callback = callback;
        initializeViews(widget);
        setActionListeners();
    }
    public static SurveyDataItem widgetDataItem;
    private final WidgetCallback callback;
    private final Context context;
    private Button saveForLaterButton;
    private Button submitButton;
    private final View widget;

    private void initializeViews(View widget){
        this.saveForLaterButton = widget.findViewById(R.id.save_for_later_button);
        this.submitButton = widget.findViewById(R.id.submit_button);
    }

    private void setActionListeners(){
        setSaveForLaterButtonClickListener();
        setSubmitButtonClickListener();
    }

    private void setSaveForLaterButtonClickListener(){
        // Both buttons call the same argument-less execute(), so the receiver gets no indication
        // of which button was pressed.
        saveForLaterButton.setOnClickListener((View widget) -> {
            callback.execute();
        });
    }

    private void setSubmitButtonClickListener(){
        submitButton.setOnClickListener((View widget) -> {
            callback.execute();
        });
    }

    @Override
    public View getWidget() {
        return widget;
    }
    public interface WidgetCallback {
        void execute();
    }
}
