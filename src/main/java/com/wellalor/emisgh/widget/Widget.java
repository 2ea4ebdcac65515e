package com.wellalor.emisgh.widget;

import android.view.View;

/**
 * Common contract for views built from a survey question.
 */
public interface Widget {

    /**
     * Get the widget to display
     *
     * @return the view created for the widget
     */
    View getWidget();

}
