/*
 * A panel that holds the recent-bets list for Jk3Activity. It inflates the jk3_mybet layout to
 * fill itself, keeps references to the close button and to the list, no-login and container
 * sections, and attaches a MyBetAdapter over the shared items list. RecentProjectsTask fills items
 * and switches the sections' visibility.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.QQLottery.R;

import java.util.ArrayList;
import java.util.List;

final class MyBetView extends LinearLayout {
    final Jk3Activity activity;
    MyBetAdapter adapter;
    /**
     * A raw list of BetRecord objects that the adapter reads by position. RecentProjectsTask
     * refills it in place with clear and addAll and never reassigns it, so the adapter always sees
     * the current list.
     */
    List items = new ArrayList();

    public Button closeButton;

    LinearLayout llMyBet;
    private View contentView;
    private ListView listView;

    LinearLayout llMyBetList;

    LinearLayout llNoLogin;

    public MyBetView(Jk3Activity activity, Context context) {
        super(context);
        this.activity = activity;
        if (this.contentView == null) {
            this.contentView = LayoutInflater.from(activity.activity2).inflate(R.layout.jk3_mybet, (ViewGroup) null);
            // -1 is MATCH_PARENT, so the inflated content fills both the width and the height of
            // this layout.
            this.addView(this.contentView, new LinearLayout.LayoutParams(-1, -1));
            this.listView = (ListView) this.contentView.findViewById(R.id.jk3_mybet_list_lv);
            this.closeButton = (Button) this.contentView.findViewById(R.id.jk3_mybet_close_btn);
            this.llMyBet = (LinearLayout) this.contentView.findViewById(R.id.ll_mybet);
            this.llNoLogin = (LinearLayout) this.contentView.findViewById(R.id.jk3_mybet_nodata_ll);
            this.llMyBetList = (LinearLayout) this.contentView.findViewById(R.id.mybetlist_ll);
        }

        this.adapter = new MyBetAdapter(this, activity.activity2);
        this.listView.setAdapter(this.adapter);
    }
}
