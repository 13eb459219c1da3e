package com.evraria.function_fj_ruler.view;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AMR file, so that its amplitude can be read while it runs.
 */
public class MyMediaRecorder {

    private File myRecAudioFile;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording = false;

    public void setMyRecAudioFile(File myRecAudioFile) {
        this.myRecAudioFile = myRecAudioFile;
    }

    /**
     * Starts recording to the file set before. False when there is no file or it can't be prepared;
     * a microphone that is taken or not allowed throws to the caller.
     */
    public boolean startRecorder() {
        if (myRecAudioFile == null) {
            return false;
        }
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            delete();
            return false;
        }
        mMediaRecorder.start();
        isRecording = true;
        return true;
    }

    /** The largest amplitude since the last call while recording, else 0. */
    public float getMaxAmplitude() {
        return isRecording ? mMediaRecorder.getMaxAmplitude() : 0;
    }

    /** Stops and releases the recorder, if one runs, and deletes the file. */
    public void delete() {
        if (mMediaRecorder != null) {
            if (isRecording) {
                mMediaRecorder.stop();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
        if (myRecAudioFile != null) {
            myRecAudioFile.delete();
        }
    }
}
