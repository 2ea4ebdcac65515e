/*
 * Lets the user record a spoken answer to a survey question, play it back, and keeps the
 * recording's file path as the question's response value. Record, stop-recording, play and
 * stop-playing views swap visibility, so only the actions that fit the current state are shown,
 * and an animated image runs during recording or playback. Recording pairs a MediaRecorder with
 * RecorderService, and playback pairs a MediaPlayer with PlayerService; each service is started
 * when work begins and stopped on release. Only stopping a recording writes the path into the
 * response and fires the callback.
 */
package com.wellalor.emisgh.widget;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyDataItem;
import com.wellalor.emisgh.domain.SurveyResponseItem;
import com.wellalor.emisgh.model.Questions;
import com.wellalor.emisgh.service.PlayerService;
import com.wellalor.emisgh.service.RecorderService;

import java.io.IOException;
import java.util.UUID;

public class AudioRecorderWidget {
    public static SurveyDataItem widgetDataItem;
    public static ImageView mediaView;
    public static String mediaPath;
    private TextView requiredIndicatorLabel;
    private TextView label;
    private TextView subLabel;
    private TextView infoLabel;
    private final View widget;
    private WidgetCallback callback;
    private ImageView startRecordingButton;
    private TextView stopRecordingButton;
    private ImageView playRecordingButton;
    private TextView stopPlayingButton;
    private ImageView recordingAnimation;
    private Context context;
    private Fragment fragment;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String fileName;
    private SurveyResponseItem surveyResponseItem;

    /**
     * The context comes from the fragment, so the fragment must be attached when this runs.
     * Otherwise getContext() returns null and getSystemService fails.
     */
    public AudioRecorderWidget(SurveyDataItem surveyDataItem, Fragment fragment, WidgetCallback callback) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.widget = inflater.inflate(R.layout.audio_recorder_widget, null);
        this.fragment = fragment;
        Questions question = surveyDataItem.getQuestion();
        surveyResponseItem = question.getResponse();
        initializeViews(this.widget);
        setLabels(question);
        surveyResponseItem = question.getResponse();
        // getValue() must be non-null here because trim() is called on it. A trimmed value longer
        // than four characters counts as an existing recording path, for example
        // filesDir/uuid.3gp. In that case fileName is restored so play can load it, and the idle
        // controls are shown. Shorter values leave visibility as the layout sets it.
        if (surveyResponseItem.getValue().trim().length() > 4) {
            this.fileName = surveyResponseItem.getValue();
            recordingAnimation.setVisibility(View.GONE);
            stopRecordingButton.setVisibility(View.GONE);
            stopPlayingButton.setVisibility(View.GONE);
            playRecordingButton.setVisibility(View.VISIBLE);
            startRecordingButton.setVisibility(View.VISIBLE);
        }
    }

    private void initializeViews(View widget) {
        this.requiredIndicatorLabel = this.widget.findViewById(R.id.required_asterix);
        this.label = widget.findViewById(R.id.label);
        this.subLabel = widget.findViewById(R.id.sub_label);
        this.infoLabel = widget.findViewById(R.id.info_label);
        this.recordingAnimation = widget.findViewById(R.id.recording_animation);

        this.startRecordingButton = widget.findViewById(R.id.activity_main_record);
        startRecordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                startRecording();
                // startRecording sets recorder to null when prepare() fails. Returning here keeps
                // the idle controls instead of showing the recording state.
                if (recorder == null) return;
                playRecordingButton.setVisibility(View.GONE);
                startRecordingButton.setVisibility(View.GONE);
                recordingAnimation.setVisibility(View.VISIBLE);
                stopRecordingButton.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.rec_anim).into(recordingAnimation);
            }
        });

        this.stopRecordingButton = widget.findViewById(R.id.activity_main_stop);
        stopRecordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                stopRecording();
                recordingAnimation.setVisibility(View.GONE);
                stopRecordingButton.setVisibility(View.GONE);
                // The record button stays hidden after stopping. The user must play the clip and
                // then stop it, or let it finish, before record reappears.
                playRecordingButton.setVisibility(View.VISIBLE);
                // The response gets the new path only once recording stops. The callback then lets
                // the owner react to the new answer.
                surveyResponseItem.setValue(fileName);
                callback.execute();
            }
        });

        this.playRecordingButton = widget.findViewById(R.id.activity_main_play);
        playRecordingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                playRecording();
                playRecordingButton.setVisibility(View.GONE);
                startRecordingButton.setVisibility(View.GONE);
                recordingAnimation.setVisibility(View.VISIBLE);
                // The UI switches to the playing state even though playRecording only logs when
                // prepare() throws.
                stopPlayingButton.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.play_anim).into(recordingAnimation);
            }
        });

        this.stopPlayingButton = widget.findViewById(R.id.stop_playing);
        stopPlayingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                stopPlaying();
                recordingAnimation.setVisibility(View.GONE);
                stopRecordingButton.setVisibility(View.GONE);
                stopPlayingButton.setVisibility(View.GONE);
                playRecordingButton.setVisibility(View.VISIBLE);
                startRecordingButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startRecording() {

        // Each recording gets a new random name in the app's private files directory, giving a
        // path like filesDir/uuid.3gp. Earlier files are not deleted here.
        this.fileName = UUID.randomUUID().toString();
        this.fileName = context.getFilesDir().getPath() + "/" + fileName + ".3gp";
        Log.i(fragment.getClass().getName(),  fileName);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        /*
        MediaRecorder.setOutputFormat() throws IllegalStateException if it is called after prepare() or before setAudioSource().
         */
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // MediaRecorder requires the output file and encoder to be set after the output format and
        // before prepare().
        recorder.setOutputFile(fileName);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // On failure the native recorder is released. Nulling it makes stopRecording a no-op and
        // tells the click listener to abort.
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(fragment.getClass().getName() + ":startRecording()", "prepare() failed");
            recorder.release();
            recorder = null;
            return;
        }

        // The foreground service starts only after recording has actually begun, so a failed
        // prepare never leaves the service running.
        recorder.start();
        startRecorderService();
    }

    private void stopRecording() {
        // The null check makes stopping safe to repeat. The service stop is sent only when a
        // recorder existed.
        if (recorder != null) {
            recorder.release();
            recorder = null;
            stopRecorderService();
        }
    }

    private void playRecording() {
        // A new player is created for each playback. stopPlaying releases and nulls it, so player
        // is non-null only between this call and that stop.
        player = new MediaPlayer();

        try {
            player.setDataSource(fileName);
            // When the clip ends on its own, this restores the same idle controls as the
            // stop-playing button, bringing back both play and record.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopPlaying();
                    recordingAnimation.setVisibility(View.GONE);
                    stopRecordingButton.setVisibility(View.GONE);
                    stopPlayingButton.setVisibility(View.GONE);

                    playRecordingButton.setVisibility(View.VISIBLE);
                    startRecordingButton.setVisibility(View.VISIBLE);
                }
            });
            // prepare() is the synchronous variant and runs on the click's thread. start() and the
            // service follow only if it succeeds.
            player.prepare();
            player.start();
            startPlayerService();
        } catch (IOException e) {
            Log.e(fragment.getClass().getName() + ":playRecording()", "prepare() failed");
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
            stopPlayerService();
        }
    }

    /**
     * ContextCompat uses startForegroundService where the platform needs it and startService
     * otherwise. The status text travels under the key inputExtra for RecorderService to read.
     */
    private void startRecorderService() {
        Intent serviceIntent = new Intent(context, RecorderService.class);
        serviceIntent.putExtra("inputExtra", "Recording in progress");

        ContextCompat.startForegroundService(context, serviceIntent);
    }

    /**
     * Intent matching for stopService ignores extras, so a plain Intent for the same class is
     * enough to stop the service.
     */
    private void stopRecorderService() {
        Intent serviceIntent = new Intent(context, RecorderService.class);
        context.stopService(serviceIntent);
    }

    private void startPlayerService() {
        Intent serviceIntent = new Intent(context, PlayerService.class);
        serviceIntent.putExtra("inputExtra", "Playing recording");

        ContextCompat.startForegroundService(context, serviceIntent);
    }

    private void stopPlayerService() {
        Intent serviceIntent = new Intent(context, PlayerService.class);
        context.stopService(serviceIntent);
    }

    /**
     * The sub-label is shown only for non-null, non-empty text, and the asterisk only for required
     * questions. Both are hidden otherwise, so a reused layout never keeps stale visibility.
     */
    private void setLabels(Questions questions) {
        label.setText(questions.getLabel());
        if(questions.getSubLabel() != null && !questions.getSubLabel().isEmpty()) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(questions.getSubLabel());
        } else {
            subLabel.setVisibility(View.GONE);
        }
        if(questions.getRequired()) {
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
