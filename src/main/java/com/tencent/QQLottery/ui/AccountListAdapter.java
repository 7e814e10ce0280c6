/*
 * Lists the saved accounts in the login popup, one row per UserInfo with its user name and a
 * delete button. getView reuses rows through an AccountViewHolder kept in each view's tag. On each
 * bind it attaches a fresh AccountItemTouchListener and AccountDeleteClickListener that hold that
 * row's position, so the listeners act on the row's current index.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.UserInfo;

import java.util.List;

final class AccountListAdapter extends ArrayAdapter {
    final LoginActivity activity;
    private LayoutInflater inflater;
    /**
     * This is the same list object passed to the constructor. LoginClickListener passes
     * activity.users, so removals made on users show here after notifyDataSetChanged.
     */
    List items;

    public AccountListAdapter(LoginActivity loginactivity, Context context, List list) {
        super(context, R.layout.login_pop, list);
        activity = loginactivity;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public final int getCount() {
        // The count comes from items rather than the superclass, so the number of rows follows
        // direct changes to the list.
        return items.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AccountViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.login_pop, null);
            AccountViewHolder accountviewholder = new AccountViewHolder(this);
            accountviewholder.nameView = (TextView)view.findViewById(R.id.tv_login_pop_name);
            accountviewholder.deleteButton = (Button)view.findViewById(R.id.btn_del_name);
            view.setTag(accountviewholder);
            holder = accountviewholder;
        } else {
            holder = (AccountViewHolder)view.getTag();
        }
        if (holder != null) {
            view.setId(i);
            holder.nameView.setId(i);
            holder.deleteButton.setId(i);
            String s = ((UserInfo)items.get(i)).userName;
            holder.nameView.setText(s);
            holder.nameView.setOnTouchListener(new AccountItemTouchListener(this, i));
            holder.deleteButton.setOnClickListener(new AccountDeleteClickListener(this, i));
        }
        return view;
    }
}
