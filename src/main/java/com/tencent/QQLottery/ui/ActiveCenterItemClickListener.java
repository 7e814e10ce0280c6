/*
 * Routes a tap on an activity-centre list entry by its item's type and value. Type 3 opens
 * InfoConActivity with the value as a URL, passed through Tools.appendLoginParams. Type 4 reads
 * value as a numeric code that picks a choose screen, the main, recharge or activity-centre
 * screen, or a not-supported toast. Any other type, or a type that Tools.isNotEmpty rejects, does
 * nothing. The owning ActiveCenterActivity supplies the adapter that resolves the position and the
 * context used for every launch and toast.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;

/**
 * 活动中心列表项点击事件监听器。
 */
final class ActiveCenterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Owning screen: its adapter maps the clicked position to an item, and its activity field is
     * the context for every intent and toast.
     */
    final ActiveCenterActivity activity;

    ActiveCenterItemClickListener(final ActiveCenterActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // The position is looked up in the owner's adapter rather than through parent, so that
        // adapter must still hold the list that was displayed.
        final ActivityItem item = activity.adapter.getItemAt(position);
        if (Tools.isNotEmpty(item.type)) {
            // type is parsed as a decimal integer; a non-numeric type throws NumberFormatException
            // out of the click handler, and the same holds for value under type 4.
            if (Integer.parseInt(item.type) == 3) {
                final Intent intent = new Intent(activity.activity,
                        InfoConActivity.class);
                intent.putExtra("infourl", Tools.appendLoginParams(item.value));
                // webviewnum is sent as the string "1", not an int extra, so the receiver has to
                // read it as a string.
                intent.putExtra("webviewnum", "1");
                activity.activity.startActivity(intent);
            } else if (Integer.parseInt(item.type) == 4) {
                // Under type 4, value carries the target code; for example value "7" opens
                // Fc3dChooseActivity. Codes 18 and 19, and any code outside 1 to 21, show the same
                // not-supported toast.
                switch (Integer.parseInt(item.value)) {
                case 1:
                    Tools.launchActivity(activity.activity, SsqChooseActivity.class);
                    break;
                case 2:
                    Tools.launchActivity(activity.activity, DltChooseActivity.class);
                    break;
                case 3:
                    Tools.launchActivity(activity.activity, JczqChooseActivity.class);
                    break;
                case 4:
                    Tools.launchActivity(activity.activity, JclqChooseActivity.class);
                    break;
                case 5:
                    Tools.launchActivity(activity.activity, Gd11x5ChooseActivity.class);
                    break;
                case 6:
                    Tools.launchActivity(activity.activity, K3ChooseActivity.class);
                    break;
                case 7:
                    Tools.launchActivity(activity.activity, Fc3dChooseActivity.class);
                    break;
                case 8:
                    Tools.launchActivity(activity.activity, Kl10fChooseActivity.class);
                    break;
                case 9:
                    Tools.launchActivity(activity.activity, QxcChooseActivity.class);
                    break;
                case 10:
                    // flagB is static state set before the launch, so it is already true when
                    // LotteryMainActivity starts, and it stays set after this call.
                    AppConstants.flagB = true;
                    Tools.launchActivity(activity.activity, LotteryMainActivity.class);
                    break;
                case 11:
                    // extra is added first and detail second, so the receiver finds them in that
                    // order under the ouguanparams key.
                    final ArrayList<String> ouguanparams = new ArrayList<String>();
                    ouguanparams.add(item.extra);
                    ouguanparams.add(item.detail);
                    Tools.launchActivityWithList(activity.activity, OuGuanActivity.class,
                            "ouguanparams", ouguanparams);
                    break;
                case 12:
                    Tools.launchActivity(activity.activity, Pl3ChooseActivity.class);
                    break;
                case 13:
                    Tools.launchActivity(activity.activity, Pl5ChooseActivity.class);
                    break;
                case 14: // 快三
                    Tools.launchActivity(activity.activity, Jk3Activity.class);
                    break;
                case 15: // 11选5
                    Tools.launchActivity(activity.activity, SyydjChooseActivity.class);
                    break;
                case 16:
                    Tools.launchActivity(activity.activity, Dlc11x5ChooseActivity.class);
                    break;
                case 17: // 北单
                    Tools.launchActivity(activity.activity, BdChooseActivity.class);
                    break;
                case 18:
                    Tools.showToast(activity.activity, "暂不支持!");
                    break;
                case 19:
                    Tools.showToast(activity.activity, "暂不支持!");
                    break;
                case 20: // 充值
                    Tools.launchActivity(activity.activity, MyRechargeActivity.class);
                    break;
                case 21: // 活动中心
                    // Code 21 launches ActiveCenterActivity, the same class as the owning screen.
                    Tools.launchActivity(activity.activity, ActiveCenterActivity.class);
                    break;
                default:
                    Tools.showToast(activity.activity, "暂不支持!");
                    break;
                }
            }
        }
    }

}
