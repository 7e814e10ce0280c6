/*
 * Records a fan's yell for a chosen team, shows a live volume icon and the final "decibel" score,
 * replays the recording, and shares it to WeChat as a music message or shares a saved screenshot
 * to the timeline. A recording starts only while chances remain, and each completed stop uses one
 * chance. The recorder reports to handler. On a valid stop the score is shown and DecibelTask
 * runs. yellCount flows back on Back, where it is added once to the static host or guest total in
 * OuGuanActivity.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.MP3Recorder;
import com.tencent.QQLottery.util.Tools;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;

import java.io.File;
import java.util.ArrayList;

public class OuGuanYellActivity extends BaseActivity{
	ImageView micImage;
	ImageView audioImage;
	Button yellButton;
	Button shareButton;
	LinearLayout decibelLayout;
	TextView decibelText;
	TextView timesText;
	Button playButton;
	MediaPlayer mediaPlayer;
	LinearLayout shareAudioLayout;
	LinearLayout bottomLayout;
	IWXAPI wxApi;
	private TextView titleView;
	private Button shareWxButton;
	private Button shareFdButton;
	MP3Recorder recorder;
	String recordPath;
	String recordId;
	String teamName;
	String role;
	String teamCode;
	String percentText;
	/**
	 * Reset to 0 at each recording start; after a stop, a value under 20 is treated as no real
	 * yell, otherwise it is shown as the score, used in the share text and added to the team total
	 * on Back.
	 */
	int yellCount = 0;
	/**
	 * Width of each volume band in showVolumeLevel: with 100, a reading of 150 falls in band 2
	 * (100 < 150 ≤ 200) and 350 in band 4.
	 */
	double threshold = 100;
	/**
	 * Starts at 0, so startRecording only shows the hint toast until this is raised above zero;
	 * each valid stopRecording lowers it by one.
	 */
	int chances = 0;
	String shareTitle = "";
	/**
	 * Snapshot of OuGuanActivity.hostDecibel taken in onCreate; onKeyDown adds the yell only while
	 * the static value still equals it, so one instance adds its score at most once.
	 */
	private String savedTeamCode;
	private String savedCode;
	
	Handler handler = new YellDbHandler(OuGuanYellActivity.this);
	
	// 按音量档位切换音量图标，主队使用 host 图
	void showVolumeLevel(double decibel) {
		// Bands are upper-inclusive and anything at or below threshold, including zero or negative
		// readings, gets the lowest icon; role "2" picks the host variant in every band.
		if (decibel <= threshold) {
			if (role.equals("2")) {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_1_host));
			} else {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_1));
			}
		} else if (decibel <= threshold * 2.0 && decibel > threshold) {
			if (role.equals("2")) {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_2_host));
			} else {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_2));
			}
		} else if (decibel <= threshold * 3.0 && decibel > threshold * 2.0) {
			if (role.equals("2")) {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_3_host));
			} else {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_3));
			}
		} else if (decibel > threshold * 3.0) {
			if (role.equals("2")) {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_4_host));
			} else {
				audioImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.audio_4));
			}
		}
	}
	
	void startRecording() {
		if (chances <= 0) {
			Tools.showToast(activity, "每投一注，可获得2次机会哦~");
		} else {
			// The timestamp is both the file name under the hidden directory and the suffix of the
			// shared musicDataUrl, so the share link names this exact recording.
			recordId = String.valueOf(System.currentTimeMillis()) + "";
			String dir = Environment.getExternalStorageDirectory() + "/.qqlottery/";
			File file = new File(dir);
			// mkdir creates only the last directory level, so the external storage root must
			// already exist.
			if (!file.exists()) {
				file.mkdir();
			}
			recordPath = dir + recordId;
			// A fresh recorder for the new recordPath is built unless the current one is still
			// recording, in which case it is reused.
			if (recorder == null || !recorder.isRecording()) {
				recorder = new MP3Recorder(recordPath);
			}
			yellCount = 0;
			recorder.startRecording();
			recorder.setHandler(handler);
			micImage.setImageResource(R.drawable.mic_bg_press);
		}
	}
	
	void stopRecording() {
		// A chance is spent only when a recording is actually running, so a release with no
		// chances or no started recording costs nothing.
		if (chances > 0 && recorder != null && recorder.isRecording()) {
			chances--;
			recorder.stopRecording();
			micImage.setImageResource(R.drawable.mic_bg);
			// The chance is already spent here, so a too-quiet yell still uses one up.
			if (yellCount < 20) {
				Tools.showToast(activity, "哥们，您确定及肯定喊了嘛");
			} else {
				// Switches the screen from recording mode to result mode: the yell controls hide
				// and the share button and score panel appear.
				yellButton.setVisibility(View.GONE);
				shareButton.setVisibility(View.VISIBLE);
				decibelLayout.setVisibility(View.VISIBLE);
				decibelText.setText(String.valueOf(yellCount));
				audioImage.setImageResource(R.drawable.audio_mute);
				micImage.setVisibility(View.GONE);
				audioImage.setVisibility(View.GONE);
				new DecibelTask(this, (byte) 0).execute();
			}
		}
	}
	
	void togglePlayback() {
		if (mediaPlayer != null) {
			// After stop() a MediaPlayer must be prepared again before start(), which is why the
			// else branch calls prepare first.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				playButton.setBackgroundResource(R.drawable.ou_guan_play);
			} else {
				try {
					mediaPlayer.prepare();
				} catch (Exception e) {
					// 忽略准备失败
				}
				mediaPlayer.start();
				playButton.setBackgroundResource(R.drawable.ou_guan_stop);
			}
		} else {
			// The first tap builds the player from the last recordPath; if setup fails it is
			// released and nulled so the next tap starts over.
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(recordPath);
				mediaPlayer.prepare();
				mediaPlayer.start();
				playButton.setBackgroundResource(R.drawable.ou_guan_stop);
			} catch (Exception e) {
				// 播放失败时释放播放器，下次点击重新创建
				mediaPlayer.release();
				mediaPlayer = null;
				return;
			}
			// The completion listener is attached only after a successful start, since the failure
			// path returns early.
			mediaPlayer.setOnCompletionListener(new YellCompletionListener(this));
		}
	}
	
	void shareRecordToWx() {
		if (Tools.isWeChatInstalled(activity)) {
			// The save thread is started before the message is sent; the share itself does not
			// wait for it.
			new YellSaveThread(this).start();
			WXMusicObject musicObject = new WXMusicObject();
			musicObject.musicUrl = "http://lottery.example/m/3g/#type=url&url=my/download.shtml";
			musicObject.musicDataUrl = AppConstants.shareMusicUrlPrefix + recordId;
			WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = musicObject;
			message.title = shareTitle;
			StringBuilder builder = new StringBuilder("").append(yellCount).append("分贝，击败了全国");
			String percent;
			if (Tools.isNotEmpty(percentText)) {
				percent = percentText;
			} else {
				// The int score is divided by 124.0, so the result is floating point; the "* 100 /
				// 100" cancels out, e.g. 62 gives 50.0. Scores of 122 or more are capped at 99.31
				// instead.
				double rate = yellCount / 124.0 * 100 * 100 / 100;
				percent = String.format("", Double.valueOf(yellCount >= 122 ? 99.31 : rate));
			}
			message.description = builder.append(percent)
					.append("%的用户，邀请您也来呐喊，还有100套正品球衣赠送哦~ ")
					.toString();
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The timestamp makes each transaction id distinct, and the prefix marks it as the
			// music share.
			req.transaction = "music" + System.currentTimeMillis();
			req.message = message;
			// 分享给好友
			req.scope = 0;
			wxApi.sendReq(req);
		} else {
			Tools.showToast(activity, "您的设备还没安装微信");
		}
	}
	
	void shareImageToTimeline() {
		if (Tools.isWeChatInstalled(activity)) {
			// 553779201 为支持朋友圈的最低微信版本
			if (wxApi.getWXAppSupportAPI() >= 553779201) {
				// If no screenshot file exists the method does nothing and shows no message.
				if (new File(AppConstants.screenshotPath).exists()) {
					WXImageObject imageObject = new WXImageObject();
					imageObject.setImagePath(AppConstants.screenshotPath);
					WXMediaMessage message = new WXMediaMessage();
					message.mediaObject = imageObject;
					Bitmap bitmap = BitmapFactory.decodeFile(AppConstants.screenshotPath);
					// The full image is used only to build a 150x150 thumbnail and is recycled
					// right after to free its memory; the thumbnail is sent as PNG bytes.
					Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
					bitmap.recycle();
					message.thumbData = Tools.bitmapToPngBytes(thumb);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = "img" + System.currentTimeMillis();
					req.message = message;
					// 分享到朋友圈
					req.scope = 1;
					wxApi.sendReq(req);
				}
			} else {
				Tools.showToast(activity, "您的微信暂不支持分享到朋友圈");
			}
		} else {
			Tools.showToast(activity, "你的设备还没安装微信");
		}
	}
	
	/**
	 * Drops the reference without releasing it, so the next togglePlayback takes the creation
	 * branch.
	 */
	void clearMediaPlayer() {
		mediaPlayer = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ou_guan_yell_view);
        wxApi = WXAPIFactory.createWXAPI(OuGuanYellActivity.this, "");
        wxApi.registerApp("");
        Intent intent = getIntent();
        // The list is read in order as role, team name, team code and share title, and only when
        // it has more than three entries; otherwise these fields stay at their defaults.
        ArrayList<String> temp = intent.getStringArrayListExtra("ouguannashateam");
        if (temp.size() > 3) {
        	role = temp.get(0);
			teamName = temp.get(1);
			teamCode = temp.get(2);
			shareTitle = temp.get(3);
		}
        new CryNumTask(this, (byte) 0).execute();
        titleView = (TextView) findViewById(R.id.top_title_tv);
        titleView.setText(""+teamName+"");
        micImage = (ImageView) findViewById(R.id.iv_nahan_mic);
        audioImage = (ImageView) findViewById(R.id.iv_nahan_audio);
        yellButton = (Button) findViewById(R.id.btn_yell);
        shareButton = (Button) findViewById(R.id.btn_share);
        decibelLayout = (LinearLayout) findViewById(R.id.ll_nahan_decibel);
        decibelText = (TextView) findViewById(R.id.tv_nahan_decibel);
        timesText = (TextView) findViewById(R.id.tv_nahan_times);
        playButton = (Button) findViewById(R.id.btn_nahan_play);
        shareWxButton = (Button) findViewById(R.id.btn_share_wx);
        shareFdButton = (Button) findViewById(R.id.btn_share_fd);
        shareAudioLayout = (LinearLayout) findViewById(R.id.ll_share_audio);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_buttom_btn);
        // Role "2" gets the host button art, any other role the guest art, matching the host/guest
        // volume icons.
        if (role.equalsIgnoreCase("2")) {
			yellButton.setBackgroundResource(R.drawable.ou_guan_yell_buttom_host);
			shareButton.setBackgroundResource(R.drawable.ou_guan_yell_buttom_host);
		} else {
			yellButton.setBackgroundResource(R.drawable.ou_guan_yell_buttom_guest);
			shareButton.setBackgroundResource(R.drawable.ou_guan_yell_buttom_guest);
		}
        yellButton.setOnTouchListener(new YellTouchListener(this));
        shareButton.setOnClickListener(new YellToggleListener(OuGuanYellActivity.this));
        playButton.setOnClickListener(new YellStartListener(OuGuanYellActivity.this));
        shareWxButton.setOnClickListener(new ShareRecordClickListener(this));
        shareFdButton.setOnClickListener(new ShareTimelineClickListener(this));
        savedTeamCode = OuGuanActivity.hostDecibel;
        savedCode = OuGuanActivity.guestDecibel;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back while the share panel is open only closes it and restores the bottom buttons;
			// returning false skips the default Back handling.
			if (shareAudioLayout.getVisibility() == View.VISIBLE) {
				bottomLayout.setVisibility(View.VISIBLE);
				shareAudioLayout.setVisibility(View.GONE);
				return false;
			}
			// The host total is raised only for role "2" and the guest total only for role "1",
			// each only while the static still matches the onCreate snapshot and is not empty; the
			// default Back handling follows.
			if (savedTeamCode.equalsIgnoreCase(OuGuanActivity.hostDecibel)) {
				if (role.equalsIgnoreCase("2")) {
					if (Tools.isNotEmpty(OuGuanActivity.hostDecibel)) {
						OuGuanActivity.hostDecibel = String.valueOf(Integer.parseInt(OuGuanActivity.hostDecibel) + yellCount);
					}
				}
			}
			if (savedCode.equalsIgnoreCase(OuGuanActivity.guestDecibel)) {
				if (role.equalsIgnoreCase("1")) {
					if (Tools.isNotEmpty(OuGuanActivity.guestDecibel)) {
						OuGuanActivity.guestDecibel = String.valueOf(Integer.parseInt(OuGuanActivity.guestDecibel) + yellCount);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
