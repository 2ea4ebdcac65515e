/*
 * Shows a section heading: it inflates the header layout, puts the question's label in its single
 * text view, and shows or hides the item's view according to the response's visible flag. It
 * collects no answer and takes no callback.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;

public class HeaderWidget implements Widget {

    private TextView headerTextView;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;

    public HeaderWidget(Context context, SurveyDataItem item){
        // Inflating layout from XML
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = mInflater.inflate(R.layout.widget_header, null);

        initializeViews(widget);

        // Setting text for TextView
        setLabels(item.getQuestion());

        // The response must be non-null, since its visible flag is read right after.
        surveyResponseItem = item.getQuestion().getResponse();

        // Decided once, at construction; the item's own view is changed, not the inflated widget.
        if(surveyResponseItem.isVisible()) {
            item.getView().setVisibility(View.VISIBLE);
        } else {
            item.getView().setVisibility(View.GONE);
        }
    }

    private void initializeViews(View convertView) {
        headerTextView = convertView.findViewById(R.id.headerTextView);
    }

    private void setLabels(Questions question) {
        // Setting text for TextView
        headerTextView.setText(question.getLabel());
    }

    public View getWidget() {
        return widget;
    }
}
