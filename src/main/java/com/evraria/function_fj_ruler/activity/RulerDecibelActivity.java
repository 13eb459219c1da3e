/*
 * Measures sound level while the user records: a tap on the text view starts or stops recording
 * into a file. While recording, a main-thread handler reads the recorder's peak amplitude every
 * 100 ms, turns it into decibels and passes the value to the compass view. initView must run first
 * because it creates the recorder that every other method uses. startRecord posts the first poll
 * and each poll posts the next. A tap to stop, onPause or onDestroy each remove the queued message
 * and call delete on the recorder.
 */
package com.evraria.function_fj_ruler.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evraria.function_fj_ruler.databinding.ActivityRulerDecibelBinding;
import com.evraria.function_fj_ruler.view.MyMediaRecorder;
import com.evraria.lib_base.model.BaseViewModel;
import com.evraria.lib_base.model.BaseViewModelActivity;

import java.io.File;

public class RulerDecibelActivity extends BaseViewModelActivity<ActivityRulerDecibelBinding, BaseViewModel> {

    private MyMediaRecorder mRecorder;
    private static final int refreshTime = 100; // ms

    private static final int msgWhat = 4097;
    float volume = 10000;
    private Boolean isRecording=false;
    private Handler handler = new Handler(Looper.getMainLooper() ){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If another poll message is already queued, this one exits without rescheduling, so
            // only one polling chain stays alive.
            if (hasMessages(msgWhat)){
                return;
            }
            volume = mRecorder.getMaxAmplitude();   //获取声压值
            // Zero is skipped because log10 of 0 is negative infinity; for example an amplitude of
            // 1000 gives 20 × 3 = 60 dB.
            if(volume > 0 && volume < 1000000) {
                binding.compassServant.setPointerDecibel((int) (20 * (float)Math.log10(volume))); //将分贝值传值CompassServantView

            }
            // Reschedules itself, so polling runs until removeMessages cancels the queued message.
            handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
        }
    };

    @Override
    protected ActivityRulerDecibelBinding createViewBinding() {
        return ActivityRulerDecibelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected void initView() {
        mRecorder = new MyMediaRecorder();
        binding.tv.setOnClickListener(view -> {
            if(!isRecording){
                // Each recording goes to the same file in the app's music directory.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "temp.amr");
                Log.v("file", "file =" + file.getAbsolutePath());
                // On failure startRecord has already shown a toast; the label and flag stay
                // unchanged, so the next tap tries again.
                if (!startRecord(file)) return;
                binding.tv.setText("停止录音");
                isRecording=true;
            }else {
                mRecorder.delete();
                handler.removeMessages(msgWhat);
                binding.tv.setText("开始录音");
                isRecording=false;
            }
        });

    }

    private void startListenAudio() {
        handler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }

    /**
     * Polling starts only when startRecorder reports success; an exception shows a toast instead.
     * Returns whether recording started.
     */
    public boolean startRecord(File mRecAudioFile) {

        try {
            mRecorder.setMyRecAudioFile(mRecAudioFile);
            if (mRecorder.startRecorder()) {
                startListenAudio();       //开始侦听
                return true;
            } else Toast.makeText(this, "启动录音失败", Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            Toast.makeText(this,"录音机已被占用或录音权限被禁止",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRecorder.delete();     //停止录音
        handler.removeMessages(msgWhat);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(msgWhat);
        mRecorder.delete();
        super.onDestroy();

    }
}
