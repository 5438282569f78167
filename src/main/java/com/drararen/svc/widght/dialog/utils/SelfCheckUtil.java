/*
 * Walks the user through a device check in one dialog: record from the microphone, play the
 * recording back and ask whether it was heard, then test network connectivity. The static
 * checkStatus holds the current step. Every click handler first changes it and then calls
 * checkSelf, which redraws the icon, the texts and which controls are visible for that step.
 * Normal steps run 0 intro, 1 ready to record, 2 recording, 3 playing, 4 audio passed, 5 network
 * passed. -1 marks audio failure and -2 network failure. The recorder, the player and FileName
 * carry the recording from the step-2 click into playback.
 */
package com.drararen.svc.widght.dialog.utils;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.drararen.svc.R;
import com.drararen.svc.mode.xxPermissions;
import com.drararen.svc.utils.NetworkUtils;
import com.drararen.svc.widght.dialog.SelfCheckFragment;

import java.io.IOException;

public class SelfCheckUtil {

    /**
     * Current step, from -2 to 5 as used by the two switches. It is static and shared, so only one
     * self-check dialog can track progress at a time.
     */
    public static int checkStatus = 0;
    /**
     * Recorder and player are static and shared across shows. Each is released and set to null
     * when its step ends or the cancel icon closes the dialog.
     */
    private static MediaRecorder mRecorder;
    private static MediaPlayer mPlayer;
    /**
     * Path of the test recording. It is set when recording starts and read for playback, and it
     * stays empty until the first recording.
     */
    private static String FileName = "";

    /**
     * The dialog opens only if storage and RECORD_AUDIO are all granted. Otherwise they are
     * requested and the method returns without showing anything.
     */
    public static void showSelfCheckDialog(FragmentActivity context) {
        if (!XXPermissions.isHasPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            XXPermissions.with(context)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new xxPermissions());
            return;
        }
        // Skips the call when the fragment from getInstance("1") is already visible, so the shared
        // static state is not reset under a dialog that is still open.
        if (SelfCheckFragment.getInstance("1").isVisible()) return;
        // setOutCancel(false) keeps outside taps from closing the dialog, so the cancel icon and
        // the final step's button are the ways out the handlers provide.
        SelfCheckFragment.getInstance("1")
                .setConvertListener(new SelfCheckFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Resets to the intro step each time the view is bound, even if an earlier
                        // dialog was closed mid-check.
                        checkStatus = 0;
                        checkSelf(holder);
                        holder.setOnClickListener(R.id.btn_check, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The meaning of btn_check depends on the step. For example, from
                                // -2 a click goes to 4, which redraws the audio-passed screen with
                                // "下一步", and the next click then runs the network test again.
                                switch (checkStatus) {
                                    case -2:
                                        checkStatus = 4;
                                        checkSelf(holder);
                                        break;
                                    // Audio retry goes back to step 1, so recording restarts from
                                    // the beginning.
                                    case -1:
                                        checkStatus = 1;
                                        checkSelf(holder);
                                        break;
                                    case 0:
                                        checkStatus++;
                                        checkSelf(holder);
                                        break;
                                    case 1:
                                        // Reuses a recorder left over from an earlier attempt that
                                        // failed before release, reset to its first state.
                                        if (mRecorder == null) {
                                            mRecorder = new MediaRecorder();
                                        }
                                        // reset returns the recorder to its initial state.
                                        // MediaRecorder needs the source set before the output
                                        // format, and the format before the file and encoder, or
                                        // it throws IllegalStateException.
                                        mRecorder.reset();
                                        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                                        // The recording is saved as test.3gp at the external
                                        // storage root, and each attempt overwrites the previous
                                        // one.
                                        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
                                        FileName += "/test.3gp";
                                        mRecorder.setOutputFile(FileName);
                                        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                        try {
                                            mRecorder.prepare();
                                            mRecorder.start();
                                            // The step advances only once start succeeds. On
                                            // IOException a toast is shown and the step stays at
                                            // 1, so the same button retries.
                                            checkStatus++;
                                            checkSelf(holder);
                                        } catch (IOException e) {
                                            Toast.makeText(context, "获取麦克风失败", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case 2:
                                        // With no active recorder there is nothing to stop, so the
                                        // click is ignored.
                                        if (mRecorder == null) return;
                                        try {
                                            mRecorder.stop();
                                        } catch (RuntimeException e) {
                                            // Stopped before any audio came in: nothing was
                                            // recorded, so the step starts over.
                                            checkStatus = 1;
                                            checkSelf(holder);
                                            return;
                                        }
                                        // Released and nulled so that the cancel icon does not
                                        // release it a second time.
                                        mRecorder.release();
                                        mRecorder = null;
                                        // Moves to step 3 before playback starts, which shows the
                                        // yes/no buttons even if playback then fails with the
                                        // speaker toast.
                                        checkStatus++;
                                        checkSelf(holder);
                                        // A new player is made for each playback. btn_have,
                                        // btn_noHave or the cancel icon releases it.
                                        mPlayer = new MediaPlayer();
                                        try {
                                            mPlayer.setDataSource(FileName);
                                            mPlayer.prepare();
                                            mPlayer.start();
                                        } catch (IOException e) {
                                            Toast.makeText(context, "获取扬声器失败", Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    // Network step: connected goes to 5 (success screen), and not
                                    // connected goes to -2 (failure screen with a retry button).
                                    case 4:

                                        if (NetworkUtils.isConnected(context)) {
                                            checkStatus = 5;
                                            checkSelf(holder);
                                        } else {
                                            checkStatus = -2;
                                            checkSelf(holder);
                                        }
                                        break;
                                    case 5:
                                        // Step 5's button reads "测试完成" and simply closes the
                                        // dialog.
                                        dialog.dismiss();
                                        break;
                                    // Reached by any value without its own case, such as 3, for
                                    // which checkSelf hides btn_check. Such values advance by one.
                                    default:
                                        checkStatus++;
                                        checkSelf(holder);
                                        break;

                                }
                            }
                        });

                        // The user heard nothing: playback is released and the audio-failure
                        // screen (-1) is shown, whose button restarts recording.
                        holder.setOnClickListener(R.id.btn_noHave, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPlayer.release();
                                mPlayer = null;
                                checkStatus = -1;
                                checkSelf(holder);
                            }
                        });
                        // The user heard the playback: from step 3 this goes to 4, the
                        // audio-passed screen.
                        holder.setOnClickListener(R.id.btn_have, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPlayer.release();
                                mPlayer = null;
                                checkStatus++;
                                checkSelf(holder);
                            }
                        });


                        holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A recording or a playback still running stops with the dialog.
                                if (mRecorder != null) {
                                    mRecorder.release();
                                    mRecorder = null;
                                }
                                if (mPlayer != null) {
                                    mPlayer.release();
                                    mPlayer = null;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(28)
                .setHeight(415)
                .setAnimStyle(R.style.EnterExitAnimation)
                .setOutCancel(false)
                .setShowBottom(false)
                .show(context.getSupportFragmentManager());
    }

    /**
     * Redraws the dialog only from checkStatus. Every step except 3 hides the sound-confirm row
     * and shows btn_check, and step 3 does the reverse. A value with no case leaves the views as
     * they were.
     */
    private static void checkSelf(ViewHolder holder) {
        View rlSound = holder.getView(R.id.rl_sound);
        View btnCheck = holder.getView(R.id.btn_check);
        switch (checkStatus) {
            case 0:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei01);
                holder.setText(R.id.tv_tips1, "设备检测");
                holder.setText(R.id.tv_tips2, "为确保正常上课，现在进行设备测试");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "开始检测");
                break;
            case 1:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei02);
                holder.setText(R.id.tv_tips1, "手机音筒测试");
                holder.setText(R.id.tv_tips2, "点击「开始说话」并念出以下文字");
                // Only step 1 fills tv_tips3, with the sentence to read aloud. Every other step
                // clears it so that the text does not linger.
                holder.setText(R.id.tv_tips3, "“我要测试话筒与扬声器”");
                holder.setText(R.id.btn_check, "开始说话");
                break;
            case 2:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei02);
                holder.setText(R.id.tv_tips1, "手机录音中...");
                holder.setText(R.id.tv_tips2, "点击「结束录音」然后测试听扬声器");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "结束录音");
                break;
            // btn_check's text is not set here because the button is hidden at this step.
            case 3:
                rlSound.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.GONE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei04);
                holder.setText(R.id.tv_tips1, "扬声器播放中…");
                holder.setText(R.id.tv_tips2, "扬声器播放状态时是否有声音");
                holder.setText(R.id.tv_tips3, "");
                break;
            case 4:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei05);
                holder.setText(R.id.tv_tips1, "音筒与扬声器检测成功");
                holder.setText(R.id.tv_tips2, "点击下一步测试网络状况");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "下一步");
                break;
            case 5:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei07);
                holder.setText(R.id.tv_tips1, "网络检测成功");
                holder.setText(R.id.tv_tips2, "您的网络状况良好");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "测试完成");
                break;
            case -1:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei06);
                holder.setText(R.id.tv_tips1, "音筒与扬声器检测失败");
                holder.setText(R.id.tv_tips2, "请检查手机话筒与扬声器设置是否正常");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "重新测试");
                break;
            case -2:
                rlSound.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                holder.setBackgroundResource(R.id.iv_logo, R.mipmap.popup_icon_zijianshebei08);
                holder.setText(R.id.tv_tips1, "网络检测失败");
                holder.setText(R.id.tv_tips2, "请检查Wi-Fi或流量是否正常开启");
                holder.setText(R.id.tv_tips3, "");
                holder.setText(R.id.btn_check, "重新测试");
                break;
        }
    }
}
