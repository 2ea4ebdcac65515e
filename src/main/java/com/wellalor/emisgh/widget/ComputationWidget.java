/*
 * Shows a read-only value computed from the answers to other questions. The question's content
 * holds an arithmetic formula whose non-operator tokens are the labels of other questions. The
 * constructor looks up each label in surveyDataItems, replaces it with that answer as an integer,
 * evaluates the result with exp4j, and stores it in the question's response and on screen. The
 * computation runs once, at construction, so it reflects only the answers present then. Unlike the
 * other widgets, it never calls its callback or sets widgetDataItem.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.misc.Utils;
import com.wellalor.emisgh.model.Questions;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ComputationWidget implements Widget {

    private TextView requiredIndicatorLabel;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private TextView valueLabel;
    private final View widget;
    private final SurveyResponseItem surveyResponseItem;

    public static SurveyDataItem widgetDataItem;
    public static Calendar calendar = Calendar.getInstance();
    String[] operatorArray = {"+", "-", "/", "*", "(", ")", "%"};
    /**
     * Tokens equal to one of these are copied into the expression as they are; any other token is
     * treated as a question label.
     */
    public List<String> operators = Arrays.asList(operatorArray);
    private Map<String, Integer> operands = new HashMap<>();

    public ComputationWidget(Context context, final SurveyDataItem item, final List<SurveyDataItem> surveyDataItems, final WidgetCallback callback) {
        super();
        // Inflating layout from XML
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        widget = mInflater.inflate(R.layout.widget_compute, null);

        initializeViews(widget);

        Questions question = item.getQuestion();

        surveyResponseItem = question.getResponse();
        // Runs before the computation, so an earlier stored result is already on screen if the
        // computation fails.
        setLabels(question);

        try {
            // A null content throws here, and the catch below handles it.
            String eq = question.getContent().trim();
            // Split before and after each operator, so "boys + girls" gives "boys ", "+",
            // " girls"; the tokens are trimmed and a blank one adds nothing.
            String[] allItems = eq.split("(?=[-+/*()%])|(?<=[-+/*()%])");

            String result = "";
            for (int i = 0; i < allItems.length; i ++) {
                String qlabel = allItems[i].trim();
                if (qlabel.isEmpty() || operators.contains(qlabel)) {
                    result = result.concat(qlabel);
                } else {
                    // If the lookup returns null, the next line throws and the whole computation
                    // is abandoned by the catch.
                    SurveyDataItem surveyDataItem = Utils.findSurveyDataItem(surveyDataItems, qlabel);
                    SurveyResponseItem rsp = surveyDataItem.getQuestion().getResponse();
                    // A question with no response object counts as 0; with boys answered 12 and
                    // girls 9, "boys + girls" becomes "12+9".
                    int value = rsp != null ? rsp.getValueAsInteger() : 0;
                    result = result.concat(String.valueOf(value));
                }
            }

            // The expression is evaluated, e.g. "3+4" gives "7"; a whole result is shown and
            // stored without decimals.
            double value = new ExpressionBuilder(result).build().evaluate();
            // For example, 21.0 becomes "21", while 7/2 stays "3.5".
            result = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
            valueLabel.setText(result);

            surveyResponseItem.setValue(result);
            question.setResponse(surveyResponseItem);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (surveyResponseItem.isVisible()) {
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
        valueLabel = convertView.findViewById(R.id.value_view);
    }

    private void setLabels(Questions question) {
        // Setting text for TextView
        label.setText(question.getLabel());
        // The response and its value must be non-null; a blank stored value leaves the label as
        // the layout defines it.
        if (!Objects.requireNonNull(question.getResponse()).getValue().trim().isEmpty()) {
            valueLabel.setText(question.getResponse().getValue());
        }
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

    public View getWidget() {
        return widget;
    }

    public interface WidgetCallback {
        void execute();
    }
}
