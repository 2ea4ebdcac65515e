/*
 * Presents a dialog listing tags read from a locally stored "TAGS" file, with a prompt worded for
 * the active user's role. Construction builds the view, parses the JSON into a tag list for the
 * RecyclerView adapter, installs the Proceed and Cancel buttons and then shows itself, so callers
 * only need to create it. Proceed fires the callback, which receives no data, and closes the
 * dialog.
 */
package com.wellalor.emisgh.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wellalor.emisgh.R;
import com.wellalor.emisgh.adapter.TagsListAdapter;
import com.wellalor.emisgh.domain.User;
import com.wellalor.emisgh.misc.MiscKt;
import com.wellalor.emisgh.model.Tag;
import com.wellalor.emisgh.model.TagsResponse;
import com.wellalor.emisgh.service.UserDAOService;

import java.util.ArrayList;

public class TagsPicker extends AlertDialog {

    private final LayoutInflater layoutInflater;
    private final View contentView;
    /**
     * Read when the instance is created, before the constructor body runs; a null user or role
     * param would throw in initialiseWidgets.
     */
    private final User activeUser = UserDAOService.getInstance().getUser();
    private final SubmitSuccessCallback callback;
    private Context context;

    public TagsPicker(Context context, SubmitSuccessCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.tags_selector_layout, null);
        // The view and buttons are set before show() because AlertDialog builds its layout when it
        // is first shown.
        setView(contentView);
        initialiseWidgets();
        eventsListeners();
        show();
    }


    private void initialiseWidgets() {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
        TextView selectTags = contentView.findViewById(R.id.select_tags);

        // Roles other than these two keep the layout's own prompt text.
        if (activeUser.getParam().trim().equalsIgnoreCase("SCHOOL_HEAD")) {
            selectTags.setText("Select all that are applicable to your school");
        } else if (activeUser.getParam().trim().equalsIgnoreCase("TEACHER")) {
            selectTags.setText("Select all that are applicable to you.");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        ));
        String raw = MiscKt.readFromFile(context, "TAGS");
        // With no stored content the list gets no adapter and shows nothing.
        if (raw != null && !raw.isEmpty()) {
            Log.d("TagsPicker Tags", raw);
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
            // escapes the constructor. A response without data leaves the adapter with its empty
            // starting list.
            TagsResponse tagsResponse = gson.fromJson(raw, TagsResponse.class);
            ArrayList<Tag> tagsList = tagsResponse.getData();
            TagsListAdapter adapter = new TagsListAdapter(new ArrayList<>());
            if (tagsList != null) {
                adapter.updateList(tagsList);
            }
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void eventsListeners() {
        onSaveButtonClickListener();
        onCancelButtonClickListener();
    }

    private void onCancelButtonClickListener() {
        // Closes without calling the callback.
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dismiss());
    }

    private void onSaveButtonClickListener() {
        setButton(BUTTON_POSITIVE, "Proceed", (dialog, which) -> {
            // The callback runs while the dialog is still showing, and only then is it closed.
            callback.execute();
            dismiss();
        });
    }

    public interface SubmitSuccessCallback {
        void execute();
    }
}
