/*
 * A no-argument hook; execute() signals an event without passing any data.
 */
package com.wellalor.emisgh.widget;

public interface WidgetCallback {
    void execute();
}
