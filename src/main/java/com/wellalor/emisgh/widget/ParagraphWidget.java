/*
 * Shows a question's label as a read-only paragraph with no input or stored response. Content
 * equal to "main", compared case-insensitively, makes the label a 20sp bold heading.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.model.Questions;

import java.util.Objects;

public class ParagraphWidget implements Widget {
    private TextView headerTextView;
    private final View widget;

    public ParagraphWidget(Context context, SurveyDataItem item) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = inflater.inflate(R.layout.widget_paragraph, null);
        initializeViews(widget);

        Questions questions = item.getQuestion();
        setLabels(questions);

        // A null content value throws NullPointerException here. Any other value keeps the
        // layout's default text size and typeface.
        if (Objects.requireNonNull(questions.getContent()).equalsIgnoreCase("main")) {
            headerTextView.setTextSize(20);
            headerTextView.setTypeface(null, Typeface.BOLD);
        }
    }

    private void initializeViews(View widget) {
        headerTextView = widget.findViewById(R.id.paragraphTextView);
    }

    private void setLabels(Questions questions) {
        headerTextView.setText(questions.getLabel());
    }

    @Override
    public View getWidget() {
        return widget;
    }
}
