/*
 * Shows a survey question as a form widget holding a Google map. The constructor inflates
 * widget_mapview, fills the label views from the question and starts the MapView, whose map
 * arrives later through onMapReady. Visibility of the whole widget follows the question's
 * response. onMapReady then sets a zoom limit, indoor display and the UI controls, places one
 * marker at a fixed coordinate and moves the camera onto it.
 */
package com.wellalor.emisgh.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.wellalor.emisgh.R
import com.wellalor.emisgh.domain.SurveyDataItem
import com.wellalor.emisgh.model.Questions

class MapsWidget(context: Context, surveyDataItem: SurveyDataItem) : Widget, OnMapReadyCallback {

    private lateinit var requiredIndicatorLabel: TextView
    private lateinit var label: TextView
    private lateinit var subLabel: TextView
    private lateinit var infoLabel: TextView

    /**
     * Inflated with no parent, so the caller must attach the view returned by getWidget to a
     * layout.
     */
    private val widgetView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(R.layout.widget_mapview, null)

    override fun getWidget() = widgetView
    private lateinit var mMap: GoogleMap
    lateinit var widgetDataItem: SurveyDataItem

    init {

        initializeViews(widgetView)
        val question = surveyDataItem.question
        val response = question.response
        setLabels(question)

        val mapView =  widgetView.findViewById<MapView>(R.id.map_view)
        // Only onCreate is forwarded here, with no saved state; getMapAsync calls onMapReady once
        // the map is ready, so mMap stays unset until then.
        mapView.onCreate(null)
        mapView.getMapAsync(this)

        // The !! throws NullPointerException when the question has no response.
        if (response!!.isVisible)
            widgetView.visibility = View.VISIBLE

        else
            widgetView.visibility = View.GONE

    }


    private fun initializeViews(parentView: View){
        requiredIndicatorLabel = parentView.findViewById(R.id.required_asterix)
        label = parentView.findViewById(R.id.label)
        subLabel = parentView.findViewById(R.id.sub_label)
        infoLabel = parentView.findViewById(R.id.info_label)
    }
    private fun setLabels(item: Questions){
        label.text = item.label
        val sub = item.subLabel
        // True only for a non-null, non-empty sub-label: "Note" is shown, while null or "" hides
        // the view.
        if (sub?.isEmpty() == false){
            subLabel.visibility = View.VISIBLE
            subLabel.text = sub
        } else{
            subLabel.visibility = View.GONE
        }
        if (item.required){
            requiredIndicatorLabel.visibility = View.VISIBLE
        }else{
            requiredIndicatorLabel.visibility = View.GONE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The camera cannot zoom out past level 12; moveCamera below changes only the position, so
        // the zoom stays within this limit.
        mMap.setMinZoomPreference(12f)
        mMap.isIndoorEnabled= true
        val uiSettings = mMap.uiSettings
        uiSettings.isIndoorLevelPickerEnabled = true
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isMapToolbarEnabled = true
        uiSettings.isCompassEnabled = true
        uiSettings.isZoomControlsEnabled = true
        val sydney = LatLng(40.7143528, -74.0059731)
        mMap.addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    }

    interface WidgetCallback {
        fun execute()
    }
}
