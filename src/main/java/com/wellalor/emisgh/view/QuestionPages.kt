package com.wellalor.emisgh.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.wellalor.emisgh.R
import com.wellalor.emisgh.domain.QuestionType
import com.wellalor.emisgh.domain.SurveyDataItem
import com.wellalor.emisgh.domain.SurveyResponseItem
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.Questions
import com.wellalor.emisgh.viewModel.OrganisationViewModel
import com.wellalor.emisgh.widget.AudioRecorderWidget
import com.wellalor.emisgh.widget.CalculateWidget
import com.wellalor.emisgh.widget.CheckboxWidget
import com.wellalor.emisgh.widget.ComputationWidget
import com.wellalor.emisgh.widget.DatePickerWidget
import com.wellalor.emisgh.widget.DropdownWidget
import com.wellalor.emisgh.widget.HeaderWidget
import com.wellalor.emisgh.widget.InputWidget
import com.wellalor.emisgh.widget.LocationPickerWidget
import com.wellalor.emisgh.widget.MapsWidget
import com.wellalor.emisgh.widget.ParagraphWidget
import com.wellalor.emisgh.widget.PhotoCaptureWidget
import com.wellalor.emisgh.widget.RadioButtonWidget
import com.wellalor.emisgh.widget.SliderWidget
import com.wellalor.emisgh.widget.TimePickerWidget
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The questionnaire pages shared by SurveyFragment and DataCollectionFragment: one widget per
 * question, each in a row held by its SurveyDataItem, a new page in the flipper at every question
 * with page_break, Next/Previous buttons, the questions' rules and the required check.
 */
internal class QuestionPages(private val fragment: Fragment, private val flipper: ViewFlipper) {
    /**
     * One item per question, in form order. The rules, the required check and the payload all walk
     * this list.
     */
    val items = ArrayList<SurveyDataItem>()
    /**
     * Stays false while build runs, so widgets reporting their initial values trigger no rules
     * before every row exists.
     */
    private var built = false
    private val context get() = fragment.requireContext()

    /**
     * savedValue gives each question's stored answer; lastView (the action buttons) closes the last
     * page. A question's visible flag is "1" or "0", since a blank flag also counts as visible.
     */
    fun build(questions: List<Questions>, savedValue: (Questions) -> String, lastView: View) {
        var page = newPage()
        val pages = arrayListOf(page)
        for (question in questions) {
            // A page_break on a page that is still empty starts no new page. So a break on the
            // first question leaves no blank page.
            if (question.pageBreak && page.childCount > 0) {
                page = newPage()
                pages.add(page)
            }
            val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            page.addView(row)
            // Each build gives the question a fresh response, seeded from savedValue.
            question.response = SurveyResponseItem().apply {
                param = question.id
                value = savedValue(question)
                visible = if (question.visible) "1" else "0"
            }
            items.add(SurveyDataItem(question).apply { view = row; surveyResponseItem = question.response })
        }
        // Every item holds its response before any widget is built, so compute widgets find
        // operands that come later in the form.
        items.forEach { buildWidget(it) }
        // Page 0 gets no Previous button and the last page no Next. With three pages: page 0 has
        // Next, page 1 has both, page 2 has Previous and then lastView.
        pages.forEachIndexed { i, p ->
            val bar = LinearLayout(context)
            if (i > 0) bar.addView(Button(context).apply { text = "Previous"; setOnClickListener { show(false) } })
            if (i < pages.size - 1) bar.addView(Button(context).apply { text = "Next"; setOnClickListener { show(true) } })
            p.addView(bar)
        }
        pages.last().addView(lastView)
        // From here on, widget changes run the rules and rebuild the compute widgets.
        built = true
        // Rules run once in form order, so the starting visibility follows the saved answers; when
        // two rules target one question, the later one wins.
        items.forEach { applyRules(it) }
    }

    private fun newPage(): LinearLayout {
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Every page sits in its own ScrollView, so a row's grandparent is a flipper child;
        // requiredAnswered relies on that.
        flipper.addView(ScrollView(context).apply { addView(page) })
        return page
    }

    fun show(next: Boolean) {
        // Set before each flip: forward slides in from the right, back from the left.
        flipper.inAnimation = if (next) Utils.inFromRightAnimation() else Utils.inFromLeftAnimation()
        flipper.outAnimation = if (next) Utils.outToLeftAnimation() else Utils.outToRightAnimation()
        if (next) flipper.showNext() else flipper.showPrevious()
    }

    private fun buildWidget(item: SurveyDataItem) {
        val question = item.question
        val row = item.view as LinearLayout
        // Any other question type gets an empty row but still counts as an item.
        val widget: View? = when (question.type) {
            QuestionType.INPUT, QuestionType.TEXTAREA ->
                InputWidget(context, item, question.failure_notification, R.color.red) { changed(item) }.widget
            QuestionType.PARAGRAPH -> ParagraphWidget(context, item).widget
            QuestionType.HEADER -> HeaderWidget(context, item).widget
            QuestionType.DROPDOWN -> DropdownWidget(context, item) { changed(item) }.widget
            QuestionType.RADIO -> RadioButtonWidget(context, item) { changed(item) }.widget
            QuestionType.CHECKBOX -> CheckboxWidget(context, item) { changed(item) }.widget
            QuestionType.DATE -> DatePickerWidget(context, item) { changed(item) }.widget
            QuestionType.TIME, QuestionType.START_TIME, QuestionType.END_TIME ->
                TimePickerWidget(context, item) { changed(item) }.widget
            QuestionType.SLIDER -> SliderWidget(context, item) { changed(item) }.widget
            QuestionType.COMPUTE -> ComputationWidget(context, item, items) { changed(item) }.widget
            QuestionType.CALCULATE ->
                CalculateWidget(context, item, question.failure_notification, R.color.red) { changed(item) }.widget
            // Taken from the activity's ViewModelProvider, so it is shared across that activity's
            // screens and observed with this fragment's view lifecycle.
            QuestionType.LOCATION -> LocationPickerWidget(
                context, item, ViewModelProvider(fragment.requireActivity())[OrganisationViewModel::class.java],
                fragment.viewLifecycleOwner
            ) { changed(item) }.widget
            QuestionType.PHOTO -> PhotoCaptureWidget(item, fragment) { changed(item) }.widget
            QuestionType.AUDIO_RECORDER -> AudioRecorderWidget(item, fragment) { changed(item) }.widget
            QuestionType.GPS, QuestionType.GPS_AUTO -> MapsWidget(context, item).getWidget()
            else -> null
        }
        // Cleared first, because compute widgets are built again into the same row on every
        // change.
        row.removeAllViews()
        widget?.let { row.addView(it) }
        // At first build this is the question's own visible flag; afterwards it is whatever the
        // rules last set.
        row.visibility = if (question.response!!.isVisible) View.VISIBLE else View.GONE
    }

    /** An answer changed: its rules run and the compute widgets are built again with the new values. */
    private fun changed(item: SurveyDataItem) {
        // Widgets report values while they are being built; those reports are ignored until build
        // finishes.
        if (!built) return
        applyRules(item)
        // Every compute widget is rebuilt, not only those reading this item, so all computed
        // values stay current.
        items.filter { it.question.type == QuestionType.COMPUTE }.forEach { buildWidget(it) }
    }

    /**
     * Each rule shows its destination when the condition holds and hides it otherwise ("hide" does
     * the reverse). "=" also matches one key of a checkbox answer; > < >= <= compare numbers.
     */
    private fun applyRules(item: SurveyDataItem) {
        val answer = item.question.response!!.value
        for (rule in item.question.rules.orEmpty()) {
            // A rule whose destination matches no question id is skipped.
            val target = items.firstOrNull { it.question.id == rule.destination } ?: continue
            val expected = rule.value.orEmpty()
            // Numeric conditions hold only when both sides parse as numbers. For example, answer
            // "12" against value "9" gives cmp > 0, where comparing the text would not.
            val answerNumber = answer.toDoubleOrNull()
            val expectedNumber = expected.toDoubleOrNull()
            val cmp = if (answerNumber != null && expectedNumber != null) answerNumber.compareTo(expectedNumber) else null
            // A missing or unknown condition acts as "=". Commas split a checkbox answer with no
            // trimming, so "a,b" matches "b" but "a, b" does not.
            val holds = when (rule.condition?.trim()) {
                "!=", "<>" -> expected !in answer.split(",")
                ">" -> cmp != null && cmp > 0
                ">=" -> cmp != null && cmp >= 0
                "<" -> cmp != null && cmp < 0
                "<=" -> cmp != null && cmp <= 0
                else -> expected in answer.split(",")
            }
            // "hide" is matched ignoring case.
            val show = if (rule.action.equals("hide", true)) !holds else holds
            // The flag is stored, so the required check and the payload skip the question while it
            // is hidden.
            target.question.response!!.visible = if (show) "1" else "0"
            target.view.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Headers and paragraphs take no answer, so they are never required and never sent.
     */
    private fun answerable(item: SurveyDataItem) = item.question.response!!.isVisible &&
            item.question.type != QuestionType.HEADER && item.question.type != QuestionType.PARAGRAPH

    /**
     * Marks every visible required question left empty through its widget's info label and turns
     * to the page of the first; true when there is none.
     */
    fun requiredAnswered(): Boolean {
        // A hidden required question blocks nothing.
        val missing = items.filter { answerable(it) && it.question.required && it.question.response!!.value.isBlank() }
        missing.forEach {
            // A widget without an info_label gets no message but still counts as missing.
            it.view.findViewById<TextView>(R.id.info_label)?.apply {
                text = "This question is required"
                setTextColor(context.resources.getColor(R.color.red))
                visibility = View.VISIBLE
            }
        }
        // Jumps, without animation, to the page holding the first missing question.
        missing.firstOrNull()?.let { flipper.displayedChild = flipper.indexOfChild(it.view.parent.parent as View) }
        return missing.isEmpty()
    }

    /** The visible answers as [{"code": question id, "value": answer}]. */
    fun payload(): JSONArray {
        val payload = JSONArray()
        // Answers to hidden questions are left out, so they are not stored.
        items.filter { answerable(it) }.forEach {
            payload.put(JSONObject().put("code", it.question.id).put("value", it.question.response!!.value))
        }
        return payload
    }

    /**
     * A photo taken (file at PhotoCaptureWidget.mediaPath) or picked becomes the answer, as a URI,
     * of the photo question last tapped, whose icon shows the thumbnail.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick leaves the answer unchanged.
        if (resultCode != Activity.RESULT_OK) return
        val uri = when (requestCode) {
            // The camera writes to the file PhotoCaptureWidget chose, so the result intent is not
            // read.
            Utils.CAMERA_PICTURE_REQUEST -> Uri.fromFile(File(PhotoCaptureWidget.mediaPath))
            Utils.GALLERY_PICTURE_REQUEST -> data?.data
            else -> null
        } ?: return
        // A single static slot, so only the photo question tapped last can receive a result.
        val item = PhotoCaptureWidget.widgetDataItem
        item.question.response!!.value = uri.toString()
        // If the thumbnail fails, the answer stays set and only the icon lacks the picture.
        try {
            item.view.findViewById<ImageView>(R.id.photo_capture_icon)
                .setImageBitmap(Utils.generateThumbnail(context, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Handled as an answer change, so rules and compute widgets follow the photo.
        changed(item)
    }
}
