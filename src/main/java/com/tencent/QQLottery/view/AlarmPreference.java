/*
 * Ringtone preference for picking an alarm sound that keeps the chosen Uri in memory and shows its
 * title as the summary. The picker's result goes through onSaveRingtone into setRingtoneUri, and
 * onRestoreRingtone returns the stored value when the picker opens.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.LotteryUtil;

public class AlarmPreference extends RingtonePreference {
	private Uri ringtoneUri;

	public AlarmPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final Uri getRingtoneUri() {
		return ringtoneUri;
	}

	public final void setRingtoneUri(Uri uri) {
		// A null Uri means silent. If a non-null Uri resolves to no Ringtone, the summary keeps
		// its previous text.
		ringtoneUri = uri;
		if (uri != null) {
			Ringtone ringtone = RingtoneManager.getRingtone(getContext(), uri);
			if (ringtone != null) {
				setSummary(ringtone.getTitle(getContext()));
			}
		} else {
			setSummary(LotteryUtil.getStringRes(R.string.alarm_silent, getContext()));
		}
	}

	@Override
	protected Uri onRestoreRingtone() {
		// The generic default Uri is resolved to the current default alarm sound, so the picker
		// gets a concrete alarm Uri instead of the default placeholder.
		if (RingtoneManager.isDefault(ringtoneUri)) {
			return RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
		} else {
			return ringtoneUri;
		}
	}

	@Override
	protected void onSaveRingtone(Uri ringtone) {
		setRingtoneUri(ringtone);
	}
}
